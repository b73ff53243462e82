/*
 * Stores properties in a map keyed by integer id and offers chained setters that build border,
 * rounded border and leading values before storing them. Each setter returns this cast to T. A
 * subclass declared as Style extends PropertyHolder<Style> therefore gets its own type back for
 * chaining.
 */
package document.core;

import properties.Border;
import properties.PdfAlignment;
import properties.PdfColumnWidths;
import properties.RoundedBorder;

import styles.FontStyle;

import java.util.HashMap;
import java.util.Map;

public abstract class PropertyHolder<T extends PropertyContainer> implements PropertyContainer {
        protected Map<Integer, Object> properties = new HashMap<>();

        @Override
        public <T1> T1 getPropertyValue(int property) {
            return this.getProperty(property);
        }

        @Override
        public <T1> T1 getProperty(int property) {
            return (T1) properties.get(property);
        }

        @Override
        public boolean hasPropertyFlag(int property) {
            return this.hasProperty(property);
        }

        @Override
        public <T1> T1 getDefaultProperty(int property) {
            Object result;
            switch (property) {
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                    // A new PdfColumnWidths of 0 is built on each call for ids 43 to 50; every
                    // other id has no default.
                    result = PdfColumnWidths.of(0);
                    break;
                default:
                    result = null;
            }
            return (T1) result;
        }

        @Override
        public void removeProperty(final int property) {
            properties.remove(property);
        }

        @Override
        public void setProperty(final int property, final Object value) {
            properties.put(property, value);
        }

        @Override
        public boolean hasProperty(final int property) {
            return properties.containsKey(property);
        }

    public T setBorder(FontStyle fontStyle) {
        // Delegates to setBorderWidth with width 1, which in turn calls setBorderFull with all
        // four side values set to 0.
        return setBorderWidth(fontStyle, 1);
    }

    public T setBorderWidth(FontStyle fontStyle,float width) {
        return setBorderFull(fontStyle,width,0,0,0,0);
    }

    public T setBorderFull(FontStyle fontStyle,float width,float top,float right,float bottom,float left) {
      // A null fontStyle stores null under key 6 instead of removing the key, so hasProperty(6)
      // then returns true while getProperty(6) returns null.
      Border border=fontStyle != null ? new Border(fontStyle,width,top,right,bottom,left) : null;
      setProperty(6,border);

      return (T) this;
    }

    public T setBorderRadius(FontStyle fontStyle) {
        return setBorderRadiusWidth(fontStyle,1);
    }

    public T setBorderRadiusWidth(FontStyle fontStyle,float width) {
        // The same null rule applies here under key 21.
        RoundedBorder border=fontStyle != null ? new RoundedBorder(fontStyle,width) : null;
      setProperty(21,border);

      return (T) this;
    }

    public T setLeading(float leading) {
      // The float is wrapped before it is stored under key 24, the key whose default in
      // AbstractDocument is PdfColumnWidths.of(12).
      PdfColumnWidths unit=PdfColumnWidths.of(leading);
      setProperty(24,unit);

      return (T) this;
    }

    public T setRenderMode(PdfAlignment renderMode) {
      setProperty(70,renderMode);

      return (T) this;
    }


}
