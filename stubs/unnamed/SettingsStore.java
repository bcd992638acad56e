// Stand-in for the class-path scanning library's (org.reflections:reflections) serializers.Serializer, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * Saves and reads scan data. Nothing in the client saves a scan yet, so it declares no members.
 */
public interface SettingsStore {
}
