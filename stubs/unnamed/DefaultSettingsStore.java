package unnamed;

/**
 * The default {@link SettingsStore} of {@link ScanConfigBuilder}.
 */
public class DefaultSettingsStore implements SettingsStore {
}
