/*
 * Writes resource pack folders under TestGame.dataDir and then selects them, either through the
 * menus by button id and label or directly with setEntries. It checks the grass and foliage
 * colours read back through ColorLookup and BlockConstants, a pack's namespaces, and the
 * block-state model names. The @After method closes any screen and sets an empty pack list, so
 * each test starts from the default colours. The two model tests read BlockStateModels or build
 * their own map with BlockStateMapBuilder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// R6: resource packs chosen in the options, the colour maps their reload loads, and each block
// state's model location mapped at start.
public class ResourcePacksTest {
    /** The placeholder grass colour map shipped with the game's default pack. */
    private static final int PLACEHOLDER_GRASS = 0xFF79C05A;

    @BeforeClass
    public static void openWindow() throws Exception {
        TestGame.openWindow();
    }

    @After
    public void defaultPackOnly() {
        TestGame.game.displayScreen(null);
        TestGame.game.getResourceManager().setEntries(Collections.emptyList());
    }

    private static TexturedButton button(ScreenBase screen, int id) {
        // Every entry is cast, so anything other than a TexturedButton in buttonList throws
        // ClassCastException. If no button matches, the test fails.
        for (Object each : screen.buttonList) {
            if (((TexturedButton) each).buttonId == id) {
                return (TexturedButton) each;
            }
        }
        throw new AssertionError("no button " + id);
    }

    private static TexturedButton labelled(ScreenBase screen, String prefix) {
        for (Object each : screen.buttonList) {
            // Returns the first button whose label starts with the prefix.
            if (((TexturedButton) each).displayString.startsWith(prefix)) {
                return (TexturedButton) each;
            }
        }
        throw new AssertionError("no button " + prefix);
    }

    private static void click(ScreenBase screen, int id) throws Exception {
        click(screen, button(screen, id));
    }

    private static void click(ScreenBase screen, TexturedButton button) throws Exception {
        // A left press and release five pixels in from the button's top-left corner, which is
        // inside it. The frame drawn afterwards lets the resulting screen take over.
        screen.mouseClicked(button.xPosition + 5, button.yPosition + 5, 0);
        screen.mouseReleased(button.xPosition + 5, button.yPosition + 5, 0);
        TestGame.game.renderFrame(0.0F);
    }

    /**
     * A folder under resourcepacks/ holding the file, as a user makes one.
     */
    private static File pack(String name, String path, byte[] content) throws Exception {
        File folder = new File(TestGame.dataDir, "resourcepacks/" + name);
        File file = new File(folder, path);
        // Passing the same name again reuses the folder, so several calls add files to one pack.
        // An existing file at the same path is overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return folder;
    }

    private static byte[] plainImage(int rgb) throws Exception {
        // The image is one colour throughout, so every index into the map gives that colour.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    @Test
    public void aPackFolderIsListedAndChosenItsColourMapsColourTheGrassAndLeaves() throws Exception {
        Minecraft2 game = TestGame.game;
        // The index (0.8, 0.4) into the grass map, used for every colour check here.
        assertEquals(PLACEHOLDER_GRASS, ColorLookup.getColor(0.8D, 0.4D));
        pack("reddish", "assets/minecraft/textures/colormap/grass.png", plainImage(0xB05030));
        pack("reddish", "assets/minecraft/textures/colormap/foliage.png", plainImage(0x806020));

        game.onKey(Keyboard.KEY_ESCAPE, '\0', true);
        game.renderFrame(0.0F);
        click(game.currentScreen, 1);
        click(game.currentScreen, 105);
        ScreenBase packs = game.currentScreen;
        assertTrue(packs instanceof ResourcePacksScreen);
        TexturedButton reddish = labelled(packs, "reddish: ");
        // gui.no means not chosen yet. Clicking toggles the pack, but the colours only change once
        // button 200 leaves the screen.
        assertEquals("reddish: gui.no", reddish.displayString);
        click(packs, reddish);
        assertEquals(PLACEHOLDER_GRASS, ColorLookup.getColor(0.8D, 0.4D));
        click(packs, 200);

        assertTrue(game.currentScreen instanceof OptionsScreen);
        // The read-back colour is the pack's 0xB05030 with an alpha of 0xFF added.
        assertEquals(0xFFB05030, ColorLookup.getColor(0.8D, 0.4D));
        assertEquals(0xFF806020, BlockConstants.getFoliageColor(0.8D, 0.4D));
        click(game.currentScreen, 105);
        // Reopening the packs screen shows the choice was kept.
        assertEquals("reddish: gui.yes", labelled(game.currentScreen, "reddish: ").displayString);
    }

    /**
     * The top pack without the file leaves it to the one below; a colour map that is no image
     * leaves the colours as they were; an index outside the map gives magenta.
     */
    @Test
    public void packsStackAndABadColourMapOrIndexIsNoError() throws Exception {
        ReloadableResourceManager manager = TestGame.game.getResourceManager();
        File reddish = pack("reddish", "assets/minecraft/textures/colormap/grass.png", plainImage(0xB05030));
        // empty holds only pack.txt and no colour map, so reddish's grass map still decides the
        // colour.
        File empty = pack("empty", "pack.txt", new byte[0]);
        manager.setEntries(java.util.Arrays.asList(new FolderResourcePack(reddish), new FolderResourcePack(empty)));
        assertEquals(0xFFB05030, ColorLookup.getColor(0.8D, 0.4D));

        // Text bytes at the grass-map path. With broken in the list, reddish's colour stays.
        File broken = pack("broken", "assets/minecraft/textures/colormap/grass.png", "not an image".getBytes("UTF-8"));
        manager.setEntries(java.util.Arrays.asList(new FolderResourcePack(reddish), new FolderResourcePack(broken)));
        assertEquals(0xFFB05030, ColorLookup.getColor(0.8D, 0.4D));

        // A 16-entry table, smaller than the map the index (0.8, 0.4) points into, so the lookup
        // lands outside it and gives magenta.
        ColorLookup.setColorTable(new int[16]);
        assertEquals(0xFFFF00FF, ColorLookup.getColor(0.8D, 0.4D));
        // An empty list puts the default pack's placeholder back.
        manager.setEntries(Collections.emptyList());
        assertEquals(PLACEHOLDER_GRASS, ColorLookup.getColor(0.8D, 0.4D));
    }

    /**
     * Only lower-case folders under assets/ are a pack's namespaces.
     */
    @Test
    public void aPacksNamespacesAreItsLowerCaseAssetFolders() throws Exception {
        File folder = pack("spaces", "assets/minecraft/a.txt", new byte[0]);
        pack("spaces", "assets/Upper/a.txt", new byte[0]);
        pack("spaces", "assets/other/a.txt", new byte[0]);
        // Upper is left out because of its capital letter. The compare is between sets, so order
        // does not matter.
        assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("minecraft", "other")), new FolderResourcePack(folder).getNamespaces());
    }

    @Test
    public void eachBlockStateHasItsModelLocationFromStart() throws Exception {
        BlockStateModels models = TestGame.game.getBlockStateModels();
        // Each location is the block's name, '#', then the variant, which is normal here and
        // level=0 for water.
        assertEquals("ice#normal", models.getModelLocation(Blocks.ICE.getDefaultState()).toString());
        assertEquals("water#level=0", models.getModelLocation(Blocks.WATER.getDefaultState()).toString());
        IBlockState sand = Blocks.SAND.getDefaultState();
        assertEquals("sand#normal", models.getModelLocation(sand).toString());
        assertEquals("red_sand#normal", models.getModelLocation(sand.withProperty(SandBlock.VARIANT, SandBlock.EnumType.RED_SAND)).toString());
    }

    /**
     * A mapper named by a property takes that property's value as the model name, with the
     * suffix, and leaves it and the excluded ones out of the variant.
     */
    @Test
    public void aMapperNamedByAPropertyLeavesItOutOfTheVariant() throws Exception {
        BlockStateMapBuilder builder = new BlockStateMapBuilder();
        // Sand's model name comes from its VARIANT value plus _block. Ice is ignored, so none of
        // its states may appear in the map.
        builder.putStateMapper(Blocks.SAND, new StatePropertyNameFormatter.Builder().withProperty(SandBlock.VARIANT).withSuffix("_block").build());
        builder.addIgnoredBlocks(Blocks.ICE);
        java.util.Map<?, ?> map = builder.buildStateMap();
        // A TreeSet sorts the names, so the string compare below does not depend on the map's
        // order.
        java.util.Set<String> sand = new java.util.TreeSet<String>();
        for (java.util.Map.Entry<?, ?> entry : map.entrySet()) {
            if (((IBlockState) entry.getKey()).getBlock() == Blocks.SAND) {
                sand.add(entry.getValue().toString());
            }
            assertTrue(((IBlockState) entry.getKey()).getBlock() != Blocks.ICE);
        }
        assertEquals("[red_sand_block#normal, sand_block#normal]", sand.toString());
    }
}
