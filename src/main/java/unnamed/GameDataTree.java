/*
 * Holds GameDataNode entries and prints them as an indented tree: a GameData heading, then each
 * entry one tab deeper.
 */
package unnamed;

import java.util.ArrayList;

public class GameDataTree {
    private ArrayList entries = new ArrayList();

    private void addEntry(GameDataNode entry) {
        entries.add(entry);
    }


    public void dump(String s) {
        System.out.println(s + "GameData");

        for (int i = 0; i < entries.size(); i++)
            ((GameDataNode) entries.get(i)).dump(s + "\t");
    }


}
