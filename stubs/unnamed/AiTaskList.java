// Stand-in for the game's AI task list: goals by priority, started, ticked and stopped as the game's list does, with the goal's mutex bits (TimedAction.getMutexBits).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AiTaskList {
    private final List<Entry> entries = new ArrayList<Entry>();
    private final List<Entry> executing = new ArrayList<Entry>();
    private int tickCount;

    public void addTask(int priority, TimedAction task) {
        this.entries.add(new Entry(priority, task));
    }

    public void removeTask(TimedAction task) {
        for (int i = 0; i < this.entries.size(); i++) {
            Entry entry = this.entries.get(i);
            if (entry.task == task) {
                if (this.executing.remove(entry)) {
                    task.onDisable();
                }
                this.entries.remove(i--);
            }
        }
    }

    public boolean isExecuting(TimedAction task) {
        for (Entry entry : this.executing) {
            if (entry.task == task) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every third call the goals are checked for starting and stopping; between, running goals
     * that no longer hold stop. Then every running goal ticks.
     */
    public void onUpdateTasks() {
        if (this.tickCount++ % 3 == 0) {
            for (Entry entry : this.entries) {
                boolean running = this.executing.contains(entry);
                if (running) {
                    if (this.canUse(entry) && entry.task.isActive()) {
                        continue;
                    }
                    entry.task.onDisable();
                    this.executing.remove(entry);
                } else if (this.canUse(entry) && entry.task.checkCondition()) {
                    entry.task.onEnable();
                    this.executing.add(entry);
                }
            }
        } else {
            for (Entry entry : new ArrayList<Entry>(this.executing)) {
                if (!entry.task.isActive()) {
                    entry.task.onDisable();
                    this.executing.remove(entry);
                }
            }
        }
        for (Entry entry : new ArrayList<Entry>(this.executing)) {
            entry.task.onTick();
        }
    }

    private boolean canUse(Entry entry) {
        for (Entry other : this.entries) {
            if (other == entry || !this.executing.contains(other)) {
                continue;
            }
            if (entry.priority >= other.priority) {
                if ((entry.task.getMutexBits() & other.task.getMutexBits()) != 0) {
                    return false;
                }
            } else if (!other.task.isInterruptible()) {
                return false;
            }
        }
        return true;
    }

    private static class Entry {
        final int priority;
        final TimedAction task;

        Entry(int priority, TimedAction task) {
            this.priority = priority;
            this.task = task;
        }
    }
}
