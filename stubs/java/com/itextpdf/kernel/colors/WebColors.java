// Stand-in for iText 7's kernel.colors.WebColors (iText is AGPL and not used): parses a web colour
// string ("#rrggbb", "#rgb", "#aarrggbb" as Android writes it, or "rgb(r,g,b)") to an RGB colour.
package com.itextpdf.kernel.colors;

public final class WebColors {
    private WebColors() {
    }

    public static DeviceRgb getRGBColor(String name) {
        String s = name == null ? "" : name.trim().toLowerCase();
        int r = 0, g = 0, b = 0;
        try {
            if (s.startsWith("#")) {
                String hex = s.substring(1);
                if (hex.length() == 3) {
                    hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
                } else if (hex.length() == 8) {
                    hex = hex.substring(2); // Android resources put the alpha first
                }
                int v = Integer.parseInt(hex, 16);
                r = (v >> 16) & 0xff;
                g = (v >> 8) & 0xff;
                b = v & 0xff;
            } else if (s.startsWith("rgb(") && s.endsWith(")")) {
                String[] parts = s.substring(4, s.length() - 1).split(",");
                r = Integer.parseInt(parts[0].trim());
                g = Integer.parseInt(parts[1].trim());
                b = Integer.parseInt(parts[2].trim());
            }
        } catch (RuntimeException e) {
            r = g = b = 0;
        }
        return new DeviceRgb(r, g, b);
    }
}
