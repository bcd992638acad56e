package unnamed;

/**
 * AntiBot's first mode: each tick, other players that it takes for bots are removed from the
 * world; here those that are invisible.
 */
public class AntiBotMode extends ModeOption<AntiBotModule> {
    public AntiBotMode(AntiBotModule parent) {
        this(parent, "Basic");
    }

    protected AntiBotMode(AntiBotModule parent, String name) {
        super(parent, name);
    }

    @MethodAnnotation
    public void onUpdate(UpdateEvent event) {
        this.player.world.loadedEntityList.removeIf(entity -> entity instanceof EntityPlayer && entity != this.player && this.isBot((EntityPlayer) entity));
    }

    protected boolean isBot(EntityPlayer entity) {
        return entity.isInvisible();
    }
}
