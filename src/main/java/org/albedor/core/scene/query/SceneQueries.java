/*
 * Static queries over a TiledMap's named layers and over tile layer cells. Layer lookups go
 * through stage.a().a(name) and then g(), which returns the layer's MapObjects. The getters cast
 * what g().a(i) yields to PolylineMapObject or RectangleMapObject, while the is... methods test
 * the same value with instanceof and can be checked first. Cell positions come from column and row
 * indices multiplied by the layer's l() and m().
 */
package org.albedor.core.scene.query;

import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.math.o;

public class SceneQueries
        extends TiledMap
{
    public static int rotationOf(TiledMapTileLayer.Cell side)
    {
        // d() values 0 to 3 map onto 0, 90, 180 and 270; any other value falls through to 0.
        switch (side.d()) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
        }
        return 0;
    }

    public static PolylineMapObject getChildAt(MapLayer cell, int i)
    {
        return (PolylineMapObject)cell.g().a(i);
    }

    public static com.badlogic.gdx.maps.objects.RectangleMapObject findChildAt(TiledMap stage, String tableName, int i)
    {
        // A name that hasWidget would report as missing makes the chained g() throw
        // NullPointerException, and an object of another type throws ClassCastException.
        return (com.badlogic.gdx.maps.objects.RectangleMapObject)stage.a().a(tableName).g().a(i);
    }

    public static MapObjects findActor(TiledMap stage, String tableName)
    {
        return stage.a().a(tableName).g();
    }

    public static o cellCenter(TiledMapTileLayer table, int col, int row)
    {
        // Half a cell is added before multiplying: column 2 with an l() of 32 gives 80.
        return new o((col + 0.5F) * table.l(), (row + 0.5F) * table.m());
    }

    public static o cellCenterSized(TiledMapTileLayer table, int col, int row, int colSpan, int rowSpan)
    {
        // Column 2 spanning 3 with an l() of 32 gives (2 + 1.5) * 32 = 112.
        return new o((col + colSpan / 2.0F) * table.l(), (row + rowSpan / 2.0F) * table.m());
    }

    // Odd rotation steps swap the spans.
    public static o cellCenterRotated(TiledMapTileLayer table, TiledMapTileLayer.Cell rotation, int col, int row, int colSpan, int rowSpan)
    {
        switch (rotation.d()) {
            case 0:
                return cellCenterSized(table, col, row, colSpan, rowSpan);
            case 1:
                // With d() 1, colSpan 3 and rowSpan 1, x uses span 1 instead, so column 2 with an
                // l() of 32 gives 80 rather than 112.
                return cellCenterSized(table, col, row, rowSpan, colSpan);
            case 2:
                return cellCenterSized(table, col, row, colSpan, rowSpan);
            case 3:
                return cellCenterSized(table, col, row, rowSpan, colSpan);
        }

        // Values outside 0 to 3 use the spans unswapped.
        return cellCenterSized(table, col, row, colSpan, rowSpan);
    }

    public static <T> T getProperty(com.badlogic.gdx.maps.MapObject object, String key, Class<T> type)
    {
        return object.b().a(key, type);
    }

    public static boolean isNotNull(MapLayer cell)
    {
        return cell != null;
    }

    public static com.badlogic.gdx.maps.objects.RectangleMapObject getActorAt(MapLayer cell, int i)
    {
        return (com.badlogic.gdx.maps.objects.RectangleMapObject)cell.g().a(i);
    }

    public static MapLayer getWidget(TiledMap stage, String name)
    {
        return stage.a().a(name);
    }

    public static boolean isActorAt(TiledMap stage, String tableName, int cellIndex)
    {
        return stage.a().a(tableName).g().a(cellIndex) instanceof com.badlogic.gdx.maps.objects.RectangleMapObject;
    }

    public static boolean isEmptyCell(MapLayer cell)
    {
        // A null layer counts as empty instead of throwing.
        return (!isNotNull(cell)) || (cell.g().a() == 0);
    }

    public static boolean hasWidget(TiledMap stage, String widgetName)
    {
        return stage.a().a(widgetName) != null;
    }

    public static boolean isCellAt(MapLayer cell, int i)
    {
        return cell.g().a(i) instanceof PolylineMapObject;
    }

    public static boolean isEmptyWidget(TiledMap stage, String tableName)
    {
        return (!hasWidget(stage, tableName)) || (stage.a().a(tableName).g().a() == 0);
    }

    public static boolean isActorChild(MapLayer cell, int i)
    {
        return cell.g().a(i) instanceof com.badlogic.gdx.maps.objects.RectangleMapObject;
    }

    public static boolean isVisibleWidget(TiledMap stage, String tableName)
    {
        // A missing layer reports false without reading h().
        return hasWidget(stage, tableName) ? stage.a().a(tableName).h() : false;
    }
}
