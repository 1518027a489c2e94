package org.albedor.core.scene.query;

import com.badlogic.gdx.e.a.c;
import com.badlogic.gdx.e.b.b_2;
import com.badlogic.gdx.e.b.f;
import com.badlogic.gdx.e.d;
import com.badlogic.gdx.e.g;
import com.badlogic.gdx.math.o;

public class SceneQueries
        extends b_2
{
    /**
     * Maps the d() index 0-3 to quarter turns in degrees. Any other index gives 0.
     */
    public static int rotationOf(f.a side)
    {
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

    public static c getChildAt(d cell, int i)
    {
        // Casts child i to c; a child of another type throws ClassCastException.
        return (c)cell.g().a(i);
    }

    public static com.badlogic.gdx.e.a.d findChildAt(b_2 stage, String tableName, int i)
    {
        // Nothing here checks hasWidget, so a null from a(tableName) throws.
        return (com.badlogic.gdx.e.a.d)stage.a().a(tableName).g().a(i);
    }

    public static g findActor(b_2 stage, String tableName)
    {
        return stage.a().a(tableName).g();
    }

    public static o cellCenter(f table, int col, int row)
    {
        // Center of one cell: col 2 with l() 32 gives 2.5 * 32 = 80.
        return new o((col + 0.5F) * table.l(), (row + 0.5F) * table.m());
    }

    public static o cellCenterSized(f table, int col, int row, int colSpan, int rowSpan)
    {
        // 2.0F keeps odd spans from truncating: col 1 spanning 3 with l() 32 gives (1 + 1.5) * 32
        // = 80.
        return new o((col + colSpan / 2.0F) * table.l(), (row + rowSpan / 2.0F) * table.m());
    }

    // Odd rotation steps swap the spans.
    public static o cellCenterRotated(f table, f.a rotation, int col, int row, int colSpan, int rowSpan)
    {
        // Indexes outside 0-3 fall back to the unswapped spans.
        switch (rotation.d()) {
            case 0:
                return cellCenterSized(table, col, row, colSpan, rowSpan);
            case 1:
                return cellCenterSized(table, col, row, rowSpan, colSpan);
            case 2:
                return cellCenterSized(table, col, row, colSpan, rowSpan);
            case 3:
                return cellCenterSized(table, col, row, rowSpan, colSpan);
        }

        return cellCenterSized(table, col, row, colSpan, rowSpan);
    }

    public static <T> T getProperty(com.badlogic.gdx.e.f object, String key, Class<T> type)
    {
        return object.b().a(key, type);
    }

    public static boolean isNotNull(d cell)
    {
        return cell != null;
    }

    public static com.badlogic.gdx.e.a.d getActorAt(d cell, int i)
    {
        return (com.badlogic.gdx.e.a.d)cell.g().a(i);
    }

    public static d getWidget(b_2 stage, String name)
    {
        return stage.a().a(name);
    }

    public static boolean isActorAt(b_2 stage, String tableName, int cellIndex)
    {
        // instanceof is false for null, so a null child gives false.
        return stage.a().a(tableName).g().a(cellIndex) instanceof com.badlogic.gdx.e.a.d;
    }

    public static boolean isEmptyCell(d cell)
    {
        // The null test comes first, so g() is never called on a null cell.
        return (!isNotNull(cell)) || (cell.g().a() == 0);
    }

    public static boolean hasWidget(b_2 stage, String widgetName)
    {
        return stage.a().a(widgetName) != null;
    }

    public static boolean isCellAt(d cell, int i)
    {
        return cell.g().a(i) instanceof c;
    }

    public static boolean isEmptyWidget(b_2 stage, String tableName)
    {
        // A missing widget counts as empty. hasWidget runs before the lookup is repeated.
        return (!hasWidget(stage, tableName)) || (stage.a().a(tableName).g().a() == 0);
    }

    public static boolean isActorChild(d cell, int i)
    {
        return cell.g().a(i) instanceof com.badlogic.gdx.e.a.d;
    }

    public static boolean isVisibleWidget(b_2 stage, String tableName)
    {
        // A missing widget reports not visible instead of throwing.
        return hasWidget(stage, tableName) ? stage.a().a(tableName).h() : false;
    }
}
