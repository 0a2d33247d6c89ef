// Stand-in of the game's Component: a translatable text, read from the en_us.json lang file of
// each mod on the classpath (named in its META-INF/mods.toml), or the key itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Component
{
    private static final Map<String, String> LANG = new HashMap<>();

    static
    {
        ClassLoader loader = Component.class.getClassLoader();
        try
        {
            for (URL mods : Collections.list(loader.getResources("META-INF/mods.toml")))
            {
                String toml = new String(mods.openStream().readAllBytes(), StandardCharsets.UTF_8);
                Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
                while (modId.find())
                {
                    // Only en_us is read; the game also loads the selected language over it.
                    URL lang = loader.getResource("assets/" + modId.group(1) + "/lang/en_us.json");
                    if (lang != null)
                    {
                        try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8))
                        {
                            LANG.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            }
        }
        catch (IOException exception)
        {
            throw new UncheckedIOException(exception);
        }
    }

    private final String key;

    private Component(String key)
    {
        this.key = key;
    }

    public static Component m_237115_(String key)
    {
        return new Component(key);
    }

    public String getString()
    {
        return LANG.getOrDefault(this.key, this.key);
    }
}
