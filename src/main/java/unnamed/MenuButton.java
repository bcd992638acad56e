package unnamed;

/**
 * An entry of a ScrollPanel.
 */
public class MenuButton {
}
