// Example host: plays the part of the game and Forge for the mod. Reads one command a line from
// standard input (title, world T, screen, close, press toggle|boost, tick N, click LABEL, render)
// and prints what the game would show. The game folder is run/.
import com.example.cinescope.OldRecordingMod;

import java.nio.file.Path;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Drives the mod by hand: its keys are registered once, then each input line changes the shared
 * client, and anything that changed is reported afterwards.
 */
public class OldRecordingExample
{
    public static void main(String[] args)
    {
        // Set first so that paths resolved from the game folder, such as the mod's config file,
        // fall under run/.
        FMLPaths.gameDir = Path.of("run");
        // Constructing the mod registers its listeners; the instance itself is not needed
        // afterwards.
        new OldRecordingMod();
        // The mappings exist only after this event has gone round the mod bus; keys.keys then
        // holds them in registration order for the press command to search.
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(keys);
        for (KeyMapping key : keys.keys)
        {
            System.out.println("key registered: " + key.name + ", key code " + key.keyCode);
        }

        // The one shared client; every command below reads or writes its fields directly.
        Minecraft minecraft = Minecraft.m_91087_();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            // A limit of 2 keeps everything after the first space as one argument, so "click Some
            // Label" passes "Some Label" whole.
            String[] command = input.nextLine().trim().split(" ", 2);
            String argument = command.length > 1 ? command[1] : "";
            // Kept by reference so that a screen change made by the command, or by the mod during
            // ticks, is printed once after it.
            Screen screenBefore = minecraft.f_91080_;
            switch (command[0])
            {
                case "title" ->
                {
                    // Clearing level and player makes this the menu; it is a later tick that lets
                    // the mod put its warning over the title screen.
                    minecraft.f_91073_ = null;
                    minecraft.f_91074_ = null;
                    minecraft.m_91152_(new Screen(Component.m_237115_("menu.title")));
                }
                case "world" ->
                {
                    minecraft.f_91073_ = new ClientLevel();
                    // A non-numeric day time throws NumberFormatException and ends the program.
                    minecraft.f_91073_.dayTime = Long.parseLong(argument);
                    minecraft.f_91074_ = new LocalPlayer();
                    minecraft.m_91152_(null);
                }
                case "screen" -> minecraft.m_91152_(new Screen(Component.m_237115_("menu.screen")));
                case "close" -> minecraft.m_91152_(null);
                // Matches on the end of the mapping name, so "press toggle" clicks
                // key.old_recording.toggle; the click is only queued until the mod consumes it on
                // a tick.
                case "press" -> keys.keys.stream().filter(key -> key.name.endsWith("." + argument)).forEach(KeyMapping::click);
                case "tick" ->
                {
                    // A count of 0 or below runs no ticks.
                    for (int i = 0; i < Integer.parseInt(argument); i++)
                    {
                        minecraft.tick();
                    }
                }
                // Throws NullPointerException when no screen is open; labels are compared with the
                // translated text, not the key.
                case "click" -> minecraft.f_91080_.buttons.stream().filter(button -> button.message.getString().equals(argument))
                        .forEach(Button::press);
                case "render" ->
                {
                    var calls = minecraft.render().calls;
                    System.out.println("frame: " + calls.size() + " draw calls");
                    calls.forEach(call -> System.out.println("  " + call));
                }
                default -> System.out.println("unknown command: " + command[0]);
            }
            // Only the class name is printed, so any plain screen shows as Screen.
            if (minecraft.f_91080_ != screenBefore)
            {
                System.out.println("screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
            }
            if (minecraft.f_91065_.overlayMessage != null)
            {
                System.out.println("message: " + minecraft.f_91065_.overlayMessage.getString());
                // Cleared after printing so each message is shown only once.
                minecraft.f_91065_.overlayMessage = null;
            }
            // Set when the mod stops the game, as the warning's Exit button does; the loop then
            // ends even if more input remains.
            if (minecraft.stopped)
            {
                System.out.println("game stopped");
                return;
            }
        }
    }
}
