package app.access;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The view or menu item with this id is hidden from a user who holds any one of the authorities
 * (the "no access" flags and the roles that may not use it). AccessChecker applies it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AccessRequiredAny {
    Authorities[] authorities();

    int id();
}
