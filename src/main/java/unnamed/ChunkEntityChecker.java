/*
 * Reads a chunk's entity flag through a reflected boolean field of Chunk2. The field is found
 * once, on the first call, by flipping the flag with setHasEntities and seeing which declared
 * boolean field follows it. The result is cached in static state shared by all chunks. If that
 * lookup fails, every later call returns true without searching again.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class ChunkEntityChecker {
	private static Field cachedField = null;
	private static boolean lookupFailed = false;

	/**
	 * Whenever the flag cannot be read, the answer is true, so callers treat the chunk as holding
	 * entities. The chunk passed on the first call is the one probed by the lookup.
	 */
	public static boolean hasEntities(Chunk2 chunk) {
		if (cachedField == null) {
			if (lookupFailed)
				return true;
			cachedField = findHasEntitiesField(chunk);
			if (cachedField == null) {
				lookupFailed = true;
				return true;
			}
		}
		try {
			return cachedField.getBoolean(chunk);
		} catch (Exception exception) {
			DebugLog.log("Error calling Chunk.hasEntities");
			DebugLog.log(new StringBuilder(String.valueOf(exception.getClass().getName())).append(" ")
					.append(exception.getMessage()).toString());
			lookupFailed = true;
		}
		return true;
	}

	// toggles the flag through its setter and picks the only boolean field that follows it
	private static Field findHasEntitiesField(Chunk2 chunk) {
		try {
			// booleanFields, listBoolValuesPre, valuesFalse and valuesTrue are filled in the same
			// field order, so index i in each list refers to the same field.
			ArrayList booleanFields = new ArrayList();
			ArrayList listBoolValuesPre = new ArrayList();
			Field[] fields = Chunk2.class.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if (field.getType() == boolean.class) {
					field.setAccessible(true);
					booleanFields.add(field);
					// These values are read before any toggling, so a matched field can be put
					// back afterwards.
					listBoolValuesPre.add(field.get(chunk));
				}
			}
			chunk.setHasEntities(false);
			ArrayList valuesFalse = new ArrayList();
			Iterator falseIterator = booleanFields.iterator();
			while (falseIterator.hasNext()) {
				Field field = (Field) falseIterator.next();
				valuesFalse.add(field.get(chunk));
			}
			chunk.setHasEntities(true);
			ArrayList valuesTrue = new ArrayList();
			Iterator trueIterator = booleanFields.iterator();
			while (trueIterator.hasNext()) {
				Field field = (Field) trueIterator.next();
				valuesTrue.add(field.get(chunk));
			}
			ArrayList matchingFields = new ArrayList();
			for (int i = 0; i < booleanFields.size(); i++) {
				Field field = (Field) booleanFields.get(i);
				Boolean valFalse = (Boolean) valuesFalse.get(i);
				Boolean valTrue = (Boolean) valuesTrue.get(i);
				// A field counts only if it reads false after setHasEntities(false) and true after
				// setHasEntities(true); a field that keeps one value through both calls is
				// skipped.
				if (!valFalse && valTrue.booleanValue()) {
					matchingFields.add(field);
					Boolean valPre = (Boolean) listBoolValuesPre.get(i);
					// The matched field gets its earlier value back, so the probe does not leave
					// the chunk's flag forced to true.
					field.set(chunk, valPre);
				}
			}
			// Zero matches and several matches are both failures; the null return makes
			// hasEntities set lookupFailed.
			if (matchingFields.size() != 1) {
				DebugLog.log("Error finding Chunk.hasEntities");
				return null;
			}
			return (Field) matchingFields.get(0);
		} catch (Exception exception) {
			DebugLog.log(new StringBuilder(String.valueOf(exception.getClass().getName())).append(" ")
					.append(exception.getMessage()).toString());
		}
		DebugLog.log("Error finding Chunk.hasEntities");
		return null;
	}
}
