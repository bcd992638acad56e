package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;

/**
 * The player's friends, kept in friends.json in the client's folder: each friend's name in the
 * game and the nickname the client shows for it.
 */
public class FriendManager extends JsonListStore<FriendManager.Friend> {

    public FriendManager() {
        setup(new FileStorage() {
            @Override
            public void save(File file) throws IOException {
                PrintWriter writer = new PrintWriter(new FileWriter(file));
                writer.println(gson().toJson(FriendManager.this));
                writer.close();
            }

            @Override
            public void load(File file) throws IOException {
                Reader reader = new FileReader(file);
                FriendManager saved = gson().fromJson(reader, FriendManager.class);
                reader.close();
                FriendManager.this.getItems().clear();
                FriendManager.this.getItems().addAll(saved.getItems());
            }
        }, "friends");
    }

    private static Gson gson() {
        return new GsonBuilder().setPrettyPrinting().create();
    }

    public boolean hasFriend(String name) {
        return this.getFriend(name) != null;
    }

    /**
     * The friend with this name in the game, or null.
     */
    public Friend getFriend(String name) {
        for (Friend friend : this.getItems()) {
            if (friend.getName().equals(name)) {
                return friend;
            }
        }
        return null;
    }

    public static class Friend {
        private final String name;
        private final String nickname;

        public Friend(String name, String nickname) {
            this.name = name;
            this.nickname = nickname;
        }

        public String getName() {
            return this.name;
        }

        public String getNickname() {
            return this.nickname;
        }
    }
}
