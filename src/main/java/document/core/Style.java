/*
 * Property holder with nothing added; its setters return Style for chaining.
 */
package document.core;

public class Style extends PropertyHolder<Style> {
}
