package unnamed;

/**
 * AntiBot's second mode: besides invisible players, also those whose name is no valid account name
 * (3 to 16 letters, digits or underscores).
 */
public class AntiBotExtraMode extends AntiBotMode {
    public AntiBotExtraMode(AntiBotModule parent) {
        super(parent, "Extra");
    }

    @Override
    protected boolean isBot(EntityPlayer entity) {
        return super.isBot(entity) || !entity.getGameProfile().getName().matches("\\w{3,16}");
    }
}
