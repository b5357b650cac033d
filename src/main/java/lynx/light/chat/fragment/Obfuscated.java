package lynx.light.chat.fragment;

/**
 * Reads the strings the code hides. They are hidden as "" and stay so: no decoder, the argument
 * comes back unchanged.
 */
public class Obfuscated {
    public static String decrypt(String hidden) {
        return hidden;
    }
}
