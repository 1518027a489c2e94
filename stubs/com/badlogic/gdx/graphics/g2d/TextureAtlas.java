// Stand-in for libGDX's TextureAtlas: reads the libGDX .atlas text
// format (a page image name after a blank line, the page's "key: value" lines, then region names
// with "xy"/"size" or "bounds" lines); a(name) and findRegion(name)
// give a region (null when absent), dispose().
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextureAtlas implements Disposable {
    private final List<Texture> pages = new ArrayList<>();
    private final Map<String, TextureRegion> regions = new LinkedHashMap<>();

    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        TextureRegion region = null;
        boolean pageNext = true;
        for (String line : packFile.readString().split("\n")) {
            line = line.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                pageNext = true;
            } else if (pageNext) {
                page = new Texture(packFile.sibling(line));
                pages.add(page);
                region = null;
                pageNext = false;
            } else if (colon < 0) {
                region = new TextureRegion(page, 0, 0, 0, 0);
                regions.putIfAbsent(line, region);
            } else if (region != null) {
                String key = line.substring(0, colon).trim();
                String[] values = line.substring(colon + 1).split(",");
                // Keys other than xy, size and bounds, such as rotate, offsets and index, are
                // ignored here; libGDX applies them to the region.
                if (key.equals("xy") || key.equals("bounds")) {
                    region.regionX = Integer.parseInt(values[0].trim());
                    region.regionY = Integer.parseInt(values[1].trim());
                }
                if (key.equals("size")) {
                    region.regionWidth = Integer.parseInt(values[0].trim());
                    region.regionHeight = Integer.parseInt(values[1].trim());
                } else if (key.equals("bounds")) {
                    region.regionWidth = Integer.parseInt(values[2].trim());
                    region.regionHeight = Integer.parseInt(values[3].trim());
                }
            }
        }
    }

    public TextureRegion a(String name) {
        return regions.get(name);
    }

    public TextureRegion findRegion(String name) {
        return a(name);
    }

    @Override
    public void dispose() {
        for (Texture page : pages) {
            page.dispose();
        }
    }
}
