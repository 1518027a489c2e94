/*
 * Builds a libGDX TiledMap from a TMX file that the resolver opens. load parses the XML root and
 * copies the map size into the map properties. It then walks the layer and objectgroup children in
 * document order, appending one layer for each. Tile layers share a per-id tile cache for the
 * whole load. Object layers receive the map's pixel height so that the top-down TMX coordinates
 * can be turned into bottom-up positions. Any parse or I/O failure surfaces as a RuntimeException.
 */
package org.toolkit.tiled.assets.loaders.map.impl;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a Tiled TMX map (orthogonal, CSV tile data) into a TiledMap: the map and tile sizes as the
 * map properties width, height, tilewidth and tileheight; tile layers whose cells carry the tile
 * id (the gid) and the rotation given by Tiled's flip flags; object layers holding named rectangle
 * and polyline objects with their properties. Rows and object positions count up from the map's
 * bottom edge, as the game reads them.
 */
public class MapLoader {
	/**
	 * The top three bits of a Tiled gid, with the tile id in the remaining low 29 bits. They are
	 * long constants because a gid with the top bit set is larger than Integer.MAX_VALUE.
	 */
	private static final long FLIP_H = 0x80000000L, FLIP_V = 0x40000000L, FLIP_D = 0x20000000L;

	private FileHandleResolver resolver;

	public MapLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * The four size properties are put before readProperties, so a custom map property with the
	 * same name replaces them. Layers keep their TMX order, and children other than layer and
	 * objectgroup (such as tileset) are skipped.
	 */
	public TiledMap load(String path) {
		Element root = parse(path);
		int width = intOf(root, "width");
		int height = intOf(root, "height");
		int tileWidth = intOf(root, "tilewidth");
		int tileHeight = intOf(root, "tileheight");

		TiledMap map = new TiledMap();
		map.getProperties().put("width", width);
		map.getProperties().put("height", height);
		map.getProperties().put("tilewidth", tileWidth);
		map.getProperties().put("tileheight", tileHeight);
		readProperties(root, map.getProperties());

		// Shared by every tile layer of this load, so all cells with the same id, in any layer,
		// hold one tile instance.
		Map<Integer, TiledMapTile> tiles = new HashMap<>();
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if ("layer".equals(node.getNodeName())) {
				map.getLayers().add(readTileLayer((Element) node, tileWidth, tileHeight, tiles));
			} else if ("objectgroup".equals(node.getNodeName())) {
				// The map height in pixels flips object y values. For example, 20 rows of 32 px
				// give 640.
				map.getLayers().add(readObjectLayer((Element) node, height * tileHeight));
			}
		}
		return map;
	}

	private Element parse(String path) {
		// try-with-resources closes the stream on success and on failure. Any exception, such as a
		// missing file or malformed XML, is rethrown with the path attached.
		try (InputStream in = resolver.resolve(path).read()) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception ex) {
			throw new RuntimeException("Error loading map: " + path, ex);
		}
	}

	private TiledMapTileLayer readTileLayer(Element element, int tileWidth, int tileHeight, Map<Integer, TiledMapTile> tiles) {
		int width = intOf(element, "width");
		int height = intOf(element, "height");
		TiledMapTileLayer layer = new TiledMapTileLayer(width, height, tileWidth, tileHeight);
		layer.setName(element.getAttribute("name"));
		// An absent visible attribute reads as an empty string, so the layer stays visible. Only
		// an explicit "0" hides it.
		layer.setVisible(!"0".equals(element.getAttribute("visible")));

		Element data = child(element, "data");
		// Missing data, and any encoding other than CSV (base64 or plain XML tiles), stops the
		// whole load.
		if (data == null || !"csv".equals(data.getAttribute("encoding"))) {
			throw new RuntimeException("Tile layer " + layer.getName() + ": only CSV tile data is read");
		}
		// Values are separated by commas and by the newlines between rows. trim keeps a leading
		// newline from producing an empty first token.
		String[] gids = data.getTextContent().trim().split("[,\\s]+");
		// i walks the grid row by row from the top. Extra values are ignored, and a short list
		// leaves the remaining cells empty. With width 10 and height 5, i = 23 is column 3 of TMX
		// row 2 and lands in layer row 5 - 1 - 2 = 2.
		for (int i = 0; i < gids.length && i < width * height; i++) {
			// Parsed as long because flip bits push a gid past the int range. A non-numeric value
			// throws NumberFormatException.
			long gid = Long.parseLong(gids[i]);
			// Masking drops the flip bits. For example, gid 0xA0000005 (H and D set) gives id 5.
			final int id = (int) (gid & 0x1FFFFFFFL);
			// Gid 0 marks an empty cell, which is left unset (null) in the layer.
			if (id == 0) {
				continue;
			}
			TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();
			// The first cell with a given id creates its tile. Later cells reuse it.
			cell.setTile(tiles.computeIfAbsent(id, key -> () -> id));
			cell.setRotation(rotationOf(gid));
			// TMX rows run top to bottom; row 0 of the layer is the bottom one.
			layer.setCell(i % width, height - 1 - i / width, cell);
		}
		return layer;
	}

	/**
	 * Tiled turns a tile by flipping it: 90 degrees clockwise sets H and D, 180 sets H and V, 270
	 * sets V and D. The cell keeps counterclockwise quarter turns (0-3).
	 */
	private int rotationOf(long gid) {
		boolean h = (gid & FLIP_H) != 0, v = (gid & FLIP_V) != 0, diagonal = (gid & FLIP_D) != 0;
		// H and D together is Tiled's 90 degree clockwise turn, which is three counterclockwise
		// quarter turns.
		if (diagonal && h && !v) {
			return 3;
		}
		// V and D together is 270 degrees clockwise, which is one counterclockwise quarter turn.
		if (diagonal && v && !h) {
			return 1;
		}
		// H and V without D is a half turn. Every other combination, including a single flip or
		// all three bits, gives 0.
		return (h && v && !diagonal) ? 2 : 0;
	}

	/**
	 * Every object child becomes either a polyline or a rectangle with its name and properties.
	 * Other children are skipped.
	 */
	private com.badlogic.gdx.maps.MapLayer readObjectLayer(Element element, int mapPixelHeight) {
		com.badlogic.gdx.maps.MapLayer layer = new com.badlogic.gdx.maps.MapLayer();
		layer.setName(element.getAttribute("name"));
		layer.setVisible(!"0".equals(element.getAttribute("visible")));
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!"object".equals(node.getNodeName())) {
				continue;
			}
			Element objectElement = (Element) node;
			float x = floatOf(objectElement, "x");
			float y = floatOf(objectElement, "y");
			// polyline is looked up first. A polygon's points are read the same way when there is
			// no polyline.
			Element points = child(objectElement, "polyline");
			if (points == null) {
				points = child(objectElement, "polygon");
			}
			MapObject object;
			if (points != null) {
				// Points are whitespace-separated x,y pairs relative to the object's position. For
				// example, "0,0 32,16" gives vertices [0, 0, 32, -16].
				String[] pairs = points.getAttribute("points").trim().split("\\s+");
				float[] vertices = new float[pairs.length * 2];
				for (int i = 0; i < pairs.length; i++) {
					String[] xy = pairs[i].split(",");
					vertices[2 * i] = Float.parseFloat(xy[0]);
					// Vertex y is negated because Tiled y grows downward and the game's y grows
					// upward.
					vertices[2 * i + 1] = -Float.parseFloat(xy[1]);
				}
				PolylineMapObject polyline = new PolylineMapObject(vertices);
				// With a map 640 px high and an object at y = 100, the polyline origin is placed
				// at y = 540.
				polyline.c().setPosition(x, mapPixelHeight - y);
				object = polyline;
			} else {
				// A missing width or height reads as 0 through floatOf.
				float width = floatOf(objectElement, "width");
				float height = floatOf(objectElement, "height");
				// The TMX y is the rectangle's top edge, so its bottom is map height - y - height.
				// For example, 640 - 100 - 32 = 508.
				object = new RectangleMapObject(x, mapPixelHeight - y - height, width, height);
			}
			object.setName(objectElement.getAttribute("name"));
			readProperties(objectElement, object.b());
			layer.g().add(object);
		}
		return layer;
	}

	/**
	 * Typed properties (int, float, bool) keep their type; all others are strings.
	 */
	private void readProperties(Element element, MapProperties properties) {
		// Only the first direct properties child is read. Without one, nothing is added.
		Element list = child(element, "properties");
		if (list == null) {
			return;
		}
		for (Node node = list.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (!"property".equals(node.getNodeName())) {
				continue;
			}
			Element property = (Element) node;
			// A value attribute is used when present. Otherwise the element's text is used, which
			// is where Tiled puts multi-line strings.
			String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
			// A missing type attribute reads as an empty string and falls through to the string
			// case. A malformed int or float value throws NumberFormatException.
			switch (property.getAttribute("type")) {
				case "int":
					properties.put(property.getAttribute("name"), Integer.valueOf(value));
					break;
				case "float":
					properties.put(property.getAttribute("name"), Float.valueOf(value));
					break;
				case "bool":
					// Boolean.valueOf yields true only for "true" in any letter case. Any other
					// text gives false.
					properties.put(property.getAttribute("name"), Boolean.valueOf(value));
					break;
				default:
					properties.put(property.getAttribute("name"), value);
			}
		}
	}

	/**
	 * Searches direct children only, not deeper descendants, and returns the first match or null.
	 */
	private static Element child(Element element, String name) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (name.equals(node.getNodeName())) {
				return (Element) node;
			}
		}
		return null;
	}

	private static int intOf(Element element, String name) {
		// An absent attribute reads as an empty string, which throws NumberFormatException, so
		// these size attributes are required.
		return Integer.parseInt(element.getAttribute(name));
	}

	private static float floatOf(Element element, String name) {
		String value = element.getAttribute(name);
		// An absent attribute gives 0, which lets objects without width, height or position load.
		return value.isEmpty() ? 0 : Float.parseFloat(value);
	}
}
