package unnamed;

/**
 * Saves and reads scan data. Nothing in the client saves a scan yet, so it declares no members.
 */
public interface SettingsStore {
}
