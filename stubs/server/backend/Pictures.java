/* Backend stand-in (test scope): tiny solid-colour PNGs for the picture URLs the stand-in hands out (car photos, icons, ads). */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class Pictures {

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Pictures() {
    }

    /** "name-rrggbb.png" is drawn in that colour, any other name in a colour derived from it. */
    static byte[] png(String file) throws IOException {
        byte[] b = CACHE.get(file);
        if (b != null) {
            return b;
        }
        String name = file.replaceAll("\\.png$", "");
        int rgb = name.hashCode() & 0xffffff;
        int dash = name.lastIndexOf('-');
        if (dash >= 0 && name.substring(dash + 1).matches("[0-9a-fA-F]{6}")) {
            rgb = Integer.parseInt(name.substring(dash + 1), 16);
        }
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        b = out.toByteArray();
        CACHE.put(file, b);
        return b;
    }
}
