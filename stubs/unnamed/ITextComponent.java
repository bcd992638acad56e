// Stand-in for the game's chat text component, and its JSON form (Serializer).
package unnamed;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
    String getUnformattedText2();

    String getUnformattedText();

    String getFormattedText();

    List<ITextComponent> getSiblings();

    ITextComponent appendSibling(ITextComponent component);

    Style getStyle();

    ITextComponent setStyle(Style style);

    ITextComponent createCopy();

    /**
     * Text components from the game's JSON: a string, an object with "text", "color", "italic"
     * and "extra" (the siblings), or an array (the first, the rest its siblings).
     */
    class Serializer {
        public static ITextComponent fromJson(String json) {
            return fromElement(com.google.gson.JsonParser.parseString(json));
        }

        private static ITextComponent fromElement(com.google.gson.JsonElement element) {
            if (element.isJsonPrimitive()) {
                return new TextComponent(element.getAsString());
            } else if (element.isJsonArray()) {
                ITextComponent first = null;
                for (com.google.gson.JsonElement part : element.getAsJsonArray()) {
                    ITextComponent component = fromElement(part);
                    if (first == null) {
                        first = component;
                    } else {
                        first.appendSibling(component);
                    }
                }
                // An empty array is an error here; the game's serializer gives null for it.
                if (first == null) {
                    throw new com.google.gson.JsonParseException("An empty array is no text");
                }
                return first;
            } else if (!element.isJsonObject() || !element.getAsJsonObject().has("text")) {
                throw new com.google.gson.JsonParseException("No text in " + element);
            }
            // Only "text" objects are read here, with colour and italic alone; the game's also
            // reads "translate" objects and the other styles, such as bold.
            com.google.gson.JsonObject object = element.getAsJsonObject();
            ITextComponent component = new TextComponent(object.get("text").getAsString());
            if (object.has("color")) {
                try {
                    component.getStyle().setColor(ChatColor.valueOf(object.get("color").getAsString().toUpperCase(java.util.Locale.ROOT)));
                } catch (IllegalArgumentException e) {
                    throw new com.google.gson.JsonParseException("No colour " + object.get("color"), e);
                }
            }
            if (object.has("italic")) {
                component.getStyle().setItalic(object.get("italic").getAsBoolean());
            }
            if (object.has("extra")) {
                for (com.google.gson.JsonElement sibling : object.getAsJsonArray("extra")) {
                    component.appendSibling(fromElement(sibling));
                }
            }
            return component;
        }
    }
}
