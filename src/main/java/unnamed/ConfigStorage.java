package unnamed;

import java.io.IOException;
import java.util.HashMap;

public interface ConfigStorage {
   void save(HashMap data, String fileName) throws IOException;

   HashMap load(String fileName) throws IOException;
}
