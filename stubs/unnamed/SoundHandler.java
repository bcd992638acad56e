// Stand-in for the game's sound system: nothing is heard; each sound played is logged with its name, volume and pitch, and the tickable ones (Repairable) are updated each tick until they are done; the sounds played are kept in a list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SoundHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<Repairable> tickables = new ArrayList<Repairable>();
    public final List<ISound> playedSounds = new ArrayList<ISound>();

    public void playSound(ISound sound) {
        LOGGER.info("Sound {} volume {} pitch {}", sound.getSoundLocation(), sound.getVolume(), sound.getPitch());
        this.playedSounds.add(sound);
        if (sound instanceof Repairable && !this.tickables.contains(sound)) {
            this.tickables.add((Repairable) sound);
        }
    }

    /**
     * One tick of the playing tickable sounds: each updates itself; a finished one stops.
     */
    public void update() {
        for (Repairable sound : new ArrayList<Repairable>(this.tickables)) {
            sound.update();
            if (sound.isRepairable()) {
                this.tickables.remove(sound);
                LOGGER.info("Sound {} stopped", sound.getSoundLocation());
            }
        }
    }

    /**
     * Only tickable sounds that are not yet done count as playing here, so a plain sound is never
     * reported; the game asks its sound system instead.
     */
    public boolean isSoundPlaying(ISound sound) {
        return this.tickables.contains(sound);
    }
}
