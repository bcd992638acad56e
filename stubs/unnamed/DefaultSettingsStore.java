// Stand-in for the class-path scanning library's (org.reflections:reflections) serializers.XmlSerializer, its default serializer, under the name the first commit's copy of the library calls.
package unnamed;

/**
 * The default {@link SettingsStore} of {@link ScanConfigBuilder}.
 */
public class DefaultSettingsStore implements SettingsStore {
}
