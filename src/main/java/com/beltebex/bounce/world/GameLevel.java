/*
 * Builds and owns one playable level from a Tiled map. loadLevel creates a Box2D World and debug
 * renderer, loads the map and reads its size properties. It then turns the map's layers into
 * chains, sensor shapes and objects registered through a WorldController, and gives each fixture
 * built here a TaggedValue number (100-104 or 301) for contact code to read. The world, map and
 * renderers stay null until loadLevel runs, so render and renderDebug need it first; dispose
 * releases them afterwards.
 */
package com.beltebex.bounce.world;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.beltebex.bounce.world2.WorldController;
import com.beltebex.bounce.game.contacts.ContactHandler;

import org.brironor.world.box2d.defs.SceneBodyDef;
import org.brironor.world.box2d.defs.SceneFixtureDef;
import org.brironor.world.box2d.defs.TaggedValue;
import org.brironor.world.box2d.factory.BodyFactory;
import org.brironor.world.box2d.properties.Direction;
import org.brironor.world.box2d.properties.Size;
import org.albedor.core.scene.query.SceneQueries;
import org.albedor.core.math.scale.VectorScale;
import org.a.a.util.Disposables;
import org.toolkit.tiled.assets.loaders.map.impl.MapLoader;
import org.a.b.f.b.b.InternalFileResolver;
import org.alvodex.outline.CellVisitor;
import org.alvodex.outline.OutlineBuilder;
import org.alvodex.outline.TileIterator;

public class GameLevel implements Disposable {
    /**
     * Map pixels per world unit: the map renderer draws with 1/scale, so with 32-pixel tiles and
     * scale 32 each tile spans one world unit; every body builder also receives it.
     */
    private float scale;
    private World world;
    /**
     * Box2D debug renderer drawn by renderDebug; null until loadLevel.
     */
    private Box2DDebugRenderer bodyFactory;
    /**
     * Loader for map files, resolving paths through InternalFileResolver; set by the constructor
     * and reused by each loadLevel call.
     */
    private MapLoader entities;
    private TiledMap tiledMap;
    private com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer renderer;

    /**
     * Given to the World in loadLevel as its contact listener, so Box2D reports contacts of the
     * bodies built here to it.
     */
    private ContactHandler contactListener;

    /**
     * Map size in tiles and tile size in pixels, read from the map properties in loadLevel; all
     * four stay 0 before that.
     */
    private int mapWidth;
    private int mapHeight;
    private int tileWidth;
    private int tileHeight;

    /**
     * Only stores the scale and prepares the loader and contact listener; no world or map exists
     * until loadLevel.
     */
    public GameLevel(final float scale) {
        setScale(scale);
        setEntities(new MapLoader(new InternalFileResolver()));
        setContactListener(new ContactHandler());
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMapWidth(int mapWidth) {
        this.mapWidth = mapWidth;
    }

    public void setRenderer(com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer renderer) {
        this.renderer = renderer;
    }

    public void setTiledMap(TiledMap tiledMap) {
        this.tiledMap = tiledMap;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void setBodyFactory(Box2DDebugRenderer bodyFactory) {
        this.bodyFactory = bodyFactory;
    }

    public void setEntities(MapLoader entities) {
        this.entities = entities;
    }

    public void setContactListener(ContactHandler contactListener) {
        this.contactListener = contactListener;
    }

    public World getWorld() {
        return world;
    }

    public Box2DDebugRenderer getBodyFactory() {
        return bodyFactory;
    }

    public MapLoader getEntities() {
        return entities;
    }

    /**
     * Draws the tile map; apply() sets the GL viewport and camera first, and the camera must be an
     * OrthographicCamera or the cast throws ClassCastException.
     */
    public void render(final com.badlogic.gdx.utils.viewport.Viewport viewport) {
        viewport.apply();
        getRenderer().setView((OrthographicCamera) viewport.getCamera());
        // Resets the batch tint so a colour left on the caller's batch by earlier drawing does not
        // tint the map.
        getRenderer().getBatch().setColor(Color.WHITE);
        getRenderer().render();
    }

    public void renderDebug(final com.badlogic.gdx.utils.viewport.Viewport viewport) {
        viewport.apply();
        // combined is the camera's projection times view matrix, so fixtures are outlined in the
        // same world units as the bodies.
        getBodyFactory().render(getWorld(), viewport.getCamera().combined);
    }

    /**
     * Builds everything for one map in a fixed order: the World must exist before any create
     * method adds bodies, the map must be loaded before the renderer and the size properties read
     * it, and the contact listener is attached before any body is made.
     */
    public void loadLevel(final String mapPath, final Vector2 gravity, final boolean doSleep,
                          final WorldController worldController, final com.badlogic.gdx.graphics.g2d.b batch) {
        setWorld(new World(gravity, doSleep));
        setBodyFactory(new Box2DDebugRenderer());
        setTiledMap(getEntities().load(mapPath));
        // Unit scale 1/scale makes the renderer draw map pixels in world units; the supplied batch
        // is used instead of a new one.
        setRenderer(new com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer(getTiledMap(), 1.0f / getScale(), batch));
        getWorld().setContactListener(getContactListener());
        // get(..., Integer.class) returns a boxed Integer; if the map lacks the property, unboxing
        // it into the int setter throws NullPointerException.
        setMapWidth(getTiledMap().getProperties().get("width", Integer.class));
        setMapHeight(getTiledMap().getProperties().get("height", Integer.class));
        setTileWidth(getTiledMap().getProperties().get("tilewidth", Integer.class));
        setTileHeight(getTiledMap().getProperties().get("tileheight", Integer.class));
        // Optional layers (water, water limit, moving thorns, thorn limits) are skipped when empty
        // or hidden, while the ball and portal layers must hold a usable object or loading stops
        // with a RuntimeException.
        createWater("MyObjectLayerWater");
        createWaterLimit("MyObjectLayerWaterLimit");
        createBall("MyObjectLayerBall", worldController);
        createPortal("MyObjectLayerPortal", worldController);
        createThornMobile("MyObjectLayerThornMobile", worldController);
        createThornMobileLimit("MyObjectLayerThornMobileLimit");
        // The three wall builders and bindObjectEvents all read MyTileLayerWall, each picking its
        // own tile ids.
        createWall("MyTileLayerWall");
        createWallSensor("MyTileLayerWall");
        createWallBounce("MyTileLayerWall");
        bindObjectEvents("MyTileLayerWall", worldController);
        // The helper layer is read for tile events first and only then hidden, so its tiles create
        // objects but the map renderer does not draw them.
        bindTileEvents("MyTileLayerHelper", worldController);
        hideHelperLayer();
    }

    /**
     * Passes the wall layer and tile ids 6-10 to OutlineBuilder.buildOutlines and adds the
     * returned point lists to the world as chains tagged 100, with the sensor flag off.
     */
    public void createWall(final String wallLayerName) {
        BodyFactory.addChainsFromPointLists(
                getWorld(),
                OutlineBuilder.buildOutlines(
                        (TiledMapTileLayer) getTiledMap().getLayers().get(wallLayerName),
                        6, 7, 8, 9, 10
                ),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.6f, 0.1f, 1.0f, /*sensor*/ false, (short) 2, (short) -1, (short) 0,
                        new TaggedValue(null, 100)),
                getScale(),
                true
        );
    }

    /**
     * Adds two sets of chains, both tagged 101 and both with the sensor flag off: edges collected
     * from tile ids 7-10, then from ids 2-5. Ids 7-10 also feed the tag-100 chains and ids 2-5 the
     * tag-102 chains, so those cells carry fixtures of more than one tag.
     */
    public void createWallSensor(final String wallLayerName) {
        BodyFactory.addChainsFromPointLists(
                getWorld(),
                OutlineBuilder.collectEdges(
                        (TiledMapTileLayer) getTiledMap().getLayers().get(wallLayerName),
                        7, 8, 9, 10
                ),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.6f, 0.1f, 1.0f, /*sensor*/ false, (short) 2, (short) -1, (short) 0,
                        new TaggedValue(null, 101)),
                getScale(),
                true
        );

        BodyFactory.addChainsFromPointLists(
                getWorld(),
                OutlineBuilder.collectEdges(
                        (TiledMapTileLayer) getTiledMap().getLayers().get(wallLayerName),
                        2, 3, 4, 5
                ),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.6f, 0.1f, 1.0f, /*sensor*/ false, (short) 2, (short) -1, (short) 0,
                        new TaggedValue(null, 101)),
                getScale(),
                true
        );
    }

    /**
     * Same construction as createWall but tagged 102 and with 0.6 instead of 0.1 as the third
     * fixture value: outlines for tile ids 1-5 plus edges collected from ids 2-5.
     */
    public void createWallBounce(final String wallLayerName) {
        BodyFactory.addChainsFromPointLists(
                getWorld(),
                OutlineBuilder.buildOutlines(
                        (TiledMapTileLayer) getTiledMap().getLayers().get(wallLayerName),
                        1, 2, 3, 4, 5
                ),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.6f, 0.6f, 1.0f, /*sensor*/ false, (short) 2, (short) -1, (short) 0,
                        new TaggedValue(null, 102)),
                getScale(),
                true
        );

        BodyFactory.addChainsFromPointLists(
                getWorld(),
                OutlineBuilder.collectEdges(
                        (TiledMapTileLayer) getTiledMap().getLayers().get(wallLayerName),
                        2, 3, 4, 5
                ),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.6f, 0.6f, 1.0f, /*sensor*/ false, (short) 2, (short) -1, (short) 0,
                        new TaggedValue(null, 102)),
                getScale(),
                true
        );
    }

    /**
     * Adds the layer's shapes as sensor fixtures tagged 103, so bodies pass through them and only
     * raise contact events; an empty or hidden layer adds nothing.
     */
    public void createWater(final String waterLayerName) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), waterLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), waterLayerName)) {
            return;
        }

        BodyFactory.addChildShapesFiltered(
                getWorld(),
                getTiledMap().getLayers().get(waterLayerName),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.2f, /*friction*/ 0.0f, 0.0f, /*sensor*/ true, (short) 2, (short) -1,
                        (short) 0, new TaggedValue(null, 103)),
                getScale(),
                true
        );
    }

    /**
     * Identical to createWater except for tag 104.
     */
    public void createWaterLimit(final String waterLimitLayerName) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), waterLimitLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), waterLimitLayerName)) {
            return;
        }

        BodyFactory.addChildShapesFiltered(getWorld(),
                getTiledMap().getLayers().get(waterLimitLayerName),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.2f, /*friction*/ 0.0f, 0.0f, /*sensor*/ true, (short) 2, (short) -1,
                        (short) 0, new TaggedValue(null, 104)),
                getScale(),
                true
        );
    }

    /**
     * Like createWater, but tagged 301 and with 8 in place of 2 as the first short value of the
     * fixture def.
     */
    public void createThornMobileLimit(final String limitLayerName) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), limitLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), limitLayerName)) {
            return;
        }

        BodyFactory.addChildShapesFiltered(
                getWorld(),
                getTiledMap().getLayers().get(limitLayerName),
                new SceneBodyDef(SceneBodyDef.DEFAULT_TYPE, SceneBodyDef.DEFAULT_POSITION, 0.0f,
                        SceneBodyDef.DEFAULT_LINEAR_VELOCITY, 0.0f, 0.0f, 0.0f, true, true, false, false, true, 1.0f),
                new SceneFixtureDef(null, 0.2f, /*friction*/ 0.0f, 0.0f, /*sensor*/ true, (short) 8, (short) -1,
                        (short) 0, new TaggedValue(null, 301)),
                getScale(),
                true
        );
    }

    /**
     * Requires a visible, non-empty layer and creates the ball from the first child that passes
     * isActorAt; later candidates are ignored. If no child qualifies, it throws the same
     * RuntimeException as for a missing layer.
     */
    public void createBall(final String ballCandidatesLayerName, final WorldController worldController) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), ballCandidatesLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), ballCandidatesLayerName)) {
            throw new RuntimeException("Ball Object Not Found");
        }

        // The count is fetched again through findActor on each pass; the loop exits by return on
        // the first hit.
        for (int index = 0; index < SceneQueries.findActor(getTiledMap(), ballCandidatesLayerName).getCount(); ++index) {
            if (!SceneQueries.isActorAt(getTiledMap(), ballCandidatesLayerName, index)) {
                continue;
            }

            worldController.addBall(
                    getWorld(),
                    SceneQueries.findChildAt(getTiledMap(), ballCandidatesLayerName, index),
                    getScale()
            );
            return;
        }

        throw new RuntimeException("Ball Object Not Found");
    }

    /**
     * Works like createBall: only the first qualifying child becomes the portal, and having none
     * at all is an error.
     */
    public void createPortal(final String portalCandidatesLayerName, final WorldController worldController) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), portalCandidatesLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), portalCandidatesLayerName)) {
            throw new RuntimeException("Portal Object Not Found");
        }

        for (int index = 0; index < SceneQueries.findActor(getTiledMap(), portalCandidatesLayerName).getCount(); ++index) {
            if (!SceneQueries.isActorAt(getTiledMap(), portalCandidatesLayerName, index)) {
                continue;
            }

            worldController.createPortal(
                    getWorld(),
                    SceneQueries.findChildAt(getTiledMap(), portalCandidatesLayerName, index),
                    getScale()
            );
            return;
        }

        throw new RuntimeException("Portal Object Not Found");
    }

    /**
     * Unlike createBall and createPortal, every qualifying child becomes a moving thorn and the
     * loop never returns early; an empty or hidden layer adds none.
     */
    public void createThornMobile(final String thornMobileLayerName, final WorldController worldController) {
        if (SceneQueries.isEmptyWidget(getTiledMap(), thornMobileLayerName)
                || !SceneQueries.isVisibleWidget(getTiledMap(), thornMobileLayerName)) {
            // not an error
            return;
        }

        for (int index = 0; index < SceneQueries.findActor(getTiledMap(), thornMobileLayerName).getCount(); ++index) {
            if (!SceneQueries.isActorAt(getTiledMap(), thornMobileLayerName, index)) {
                continue;
            }

            worldController.addMovingThorn(
                    getWorld(),
                    SceneQueries.findChildAt(getTiledMap(), thornMobileLayerName, index),
                    getScale()
            );
        }
    }

    /**
     * For every cell TileIterator hands back, tile ids 15 and 17-21 become objects at the cell
     * centre, facing Up rotated by the cell's rotation; other ids, such as the wall ids read by
     * the wall builders, fall through the switch and add nothing.
     */
    public void bindObjectEvents(final String objectLayerName, final WorldController worldController) {
        TileIterator.forEachTile(
                getTiledMap(),
                objectLayerName,
                new CellVisitor() {
                    @Override
                    public void visitCell(final TiledMapTileLayer tileLayer, final TiledMapTileLayer.Cell tileObject, final int col, final int row) {
                        // dispatch on the tile id
                        switch (tileObject.getTile().getId()) {
                            case 15:
                                worldController.addSpeedup(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), getScale());
                                break;
                            case 17:
                                worldController.addJetpack(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), getScale());
                                break;
                            case 18:
                                worldController.addGhost(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), getScale());
                                break;
                            case 19:
                                worldController.addMagnet(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), getScale());
                                break;
                            case 20:
                                worldController.addShield(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), getScale());
                                break;
                            case 21:
                                // Spikes take an extra false argument that the other tile objects
                                // here do not have.
                                worldController.addSpikes(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), Direction.rotate(Direction.Up, SceneQueries.rotationOf(tileObject)), false, getScale());
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Turns helper-layer tiles into pickups and cannons, ignoring other ids. Cannon ids 25 and 23
     * differ only in Size; both take their position from cellCenterRotated with 1 and 2 and face
     * Left rotated by the tile's rotation.
     */
    public void bindTileEvents(final String tileLayerName, final WorldController worldController) {
        TileIterator.forEachTile(
                getTiledMap(),
                tileLayerName,
                new CellVisitor() {
                    @Override
                    public void visitCell(final TiledMapTileLayer tileLayer, final TiledMapTileLayer.Cell tile, final int col, final int row) {
                        // dispatch on the tile id
                        switch (tile.getTile().getId()) {
                            case 14:
                                worldController.addPowerup(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), getScale());
                                break;
                            case 16:
                                worldController.addBomb(getWorld(), SceneQueries.cellCenter(tileLayer, col, row), getScale());
                                break;
                            case 25:
                                worldController.addCannon(getWorld(), SceneQueries.cellCenterRotated(tileLayer, tile, col, row, 1, 2), Direction.rotate(Direction.Left, SceneQueries.rotationOf(tile)), Size.Small, getScale());
                                break;
                            case 23:
                                worldController.addCannon(getWorld(), SceneQueries.cellCenterRotated(tileLayer, tile, col, row, 1, 2), Direction.rotate(Direction.Left, SceneQueries.rotationOf(tile)), Size.Big, getScale());
                                break;
                        }
                    }
                }
        );
    }

    @Override
    public void dispose() {
        Disposables.disposeIfNotNull(getWorld());
        Disposables.disposeIfNotNull(getBodyFactory());
        Disposables.disposeIfNotNull(getTiledMap());
        Disposables.disposeIfNotNull(getRenderer());
    }

    public TiledMap getTiledMap() {
        return tiledMap;
    }

    public com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer getRenderer() {
        return renderer;
    }

    public void hideHelperLayer() {
        // Looks up the helper layer by a fixed name that must match the one loadLevel passes to
        // bindTileEvents.
        SceneQueries.getWidget(getTiledMap(), "MyTileLayerHelper").setVisible(false);
    }

    public ContactHandler getContactListener() {
        return contactListener;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    /**
     * Multiplies tile width by tile count to get the map's pixel width (e.g. 32 × 20 = 640) and
     * passes it with scale to VectorScale.divide; both factors are 0 before loadLevel.
     */
    public float getWorldWidth() {
        return VectorScale.divide(getTileWidth() * getMapWidth(), getScale());
    }

    /**
     * Same as getWorldWidth, using tile height and map height.
     */
    public float getWorldHeight() {
        return VectorScale.divide(getTileHeight() * getMapHeight(), getScale());
    }

    public void setMapHeight(int mapHeight) {
        this.mapHeight = mapHeight;
    }

    public void setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
    }

    public void setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
    }
}
