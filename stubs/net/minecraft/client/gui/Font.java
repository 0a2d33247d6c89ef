// Stand-in of the game's Font: every character is 6 px wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font
{
    /**
     * Breaks at spaces so that no line is wider than width, unless one word alone is.
     */
    public List<FormattedCharSequence> m_92923_(Component text, int width)
    {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" "))
        {
            if (!line.isEmpty() && (line.length() + 1 + word.length()) * 6 > width)
            {
                String done = line;
                lines.add(() -> done);
                line = word;
            }
            else
            {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
