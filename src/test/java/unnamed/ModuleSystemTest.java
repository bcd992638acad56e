package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

public class ModuleSystemTest {
    @BeforeClass
    public static void startClient() throws Exception {
        TestGame.start();
    }

    private static Module2 module(String name) {
        return ClientMain.getModuleManager().getModules().getModuleByName(name);
    }

    // The class-path scan registers every Module2 subclass, development modules only in debug mode.
    @Test
    public void startRegistersScannedModules() {
        assertNotNull(module("Fly"));
        assertNotNull(module("Hud"));
        assertNotNull(module("counting"));
        assertNull(module("Dev"));

        boolean debug = ClientMain.debugMode;
        ClientMain.debugMode = true;
        try {
            assertNotNull(new ModuleManager().getModuleByName("Dev"));
        } finally {
            ClientMain.debugMode = debug;
        }
    }

    // A module's key toggles it, its lifecycle runs, and modules.json records it.
    @Test
    public void moduleKeyTogglesAndIsSaved() throws Exception {
        TestGame.CountingModule counting = (TestGame.CountingModule) module("Counting");
        counting.setEnabled(false);
        int enabled = counting.enabled;
        int disabled = counting.disabled;
        TestGame.game.onKey(37, 'k', true);
        assertTrue(counting.isEnabled());
        assertEquals(enabled + 1, counting.enabled);
        String saved = new String(Files.readAllBytes(TestGame.configFile().toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.replaceAll("\\s", "").contains("\"name\":\"Counting\",\"key\":37,\"enabled\":true,\"active\":true"));

        TestGame.game.onKey(37, 'k', true);
        assertFalse(counting.isEnabled());
        assertEquals(disabled + 1, counting.disabled);
    }

    // A restart reads back the enabled state, the key and the settings.
    @Test
    public void configIsReadBackOnRestart() throws Exception {
        Module2 old = module("Counting");
        old.setEnabled(false);
        old.getConfig().setKey(38);
        NumericSetting.setFromNumber(6.4, (NumericSetting) old.getConfig().getSettings().get(0));
        old.toggle();
        try {
            ClientMain.start();
            Module2 reloaded = module("Counting");
            assertTrue(reloaded != old);
            assertTrue(reloaded.isEnabled());
            assertEquals(38, reloaded.getKeyCode());
            assertEquals(6, reloaded.getConfig().getSettings().get(0).getValue());
            reloaded.getConfig().setKey(37);
            reloaded.setEnabled(false);
        } finally {
            old.setEnabled(false);
        }
    }

    // A bad file is reported in the chat, not thrown; a missing one is written anew.
    @Test
    public void badConfigIsReportedInChat() throws Exception {
        Files.write(TestGame.configFile().toPath(), "{ not json".getBytes(StandardCharsets.UTF_8));
        ClientMain.getModuleManager().getConfigManager().load();
        assertTrue(TestGame.chatLines().get(0), TestGame.chatLines().get(0).endsWith("Unable to load file 'modules.json'"));

        Files.delete(TestGame.configFile().toPath());
        ClientMain.getModuleManager().getConfigManager().load();
        assertTrue(TestGame.configFile().length() > 0);
    }

    // A numeric setting takes any number, converted to its own type and kept within its bounds.
    @Test
    public void numericSettingKeepsTypeAndBounds() {
        NumericSetting<Integer> range = new NumericSetting<Integer>("Range", 4, 1, 8);
        NumericSetting.setFromNumber(99.0, range);
        assertEquals(Integer.valueOf(8), range.getValue());
        NumericSetting<Double> distance = new NumericSetting<Double>("Distance", 0.7D, 0.1D, 5.0D);
        NumericSetting.setFromNumber(2, distance);
        assertEquals(Double.valueOf(2.0), distance.getValue());
    }
}
