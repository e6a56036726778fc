/*
 * Registers two client chat commands that drive the notification API. /reward builds a
 * notification with an item card and a texture card and queues it locally, while /announce packs
 * its words into a client-to-server packet. Both commands exist only after the loader has run
 * init.
 */
package notifyexample;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ClientCommandHandler;

import ru.quateria.notifyadvanced.notify.AdvancedNotify;
import ru.quateria.notifyadvanced.notify.RewardRarity;
import ru.quateria.notifyadvanced.notify.TypeNotifyAnimation;
import ru.quateria.notifyadvanced.notify.icons.AdvancedNotifyIconStack;
import ru.quateria.notifyadvanced.notify.icons.AdvancedNotifyIconTexture;
import ru.quateria.notifyadvanced.packet.PacketMetaNotifyC2S;

/** An example of another mod that calls the notification API and sends the notification packet. */
@Mod(modid = "notifyexample", name = "notifyexample", version = "1.0")
public class ExampleMod {
    /**
     * One rarity shared by every reward; IconCardsTest looks for its colour and its name on the
     * item card.
     */
    static final RewardRarity EPIC = RewardRarity.builder().id("epic").name("Epic").color("#a335ee").build();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Both go to the client command handler, which lets a typed chat line reach them.
        ClientCommandHandler.instance.func_71560_a(new RewardCommand());
        ClientCommandHandler.instance.func_71560_a(new AnnounceCommand());
    }

    /** /reward COUNT ITEM NAME...: shows the item won, with its rarity, and a coin card for the count. */
    static class RewardCommand extends CommandBase {
        public String func_71517_b() {
            return "reward";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/reward <count> <item name...>";
        }

        public void func_71515_b(ICommandSender sender, String[] args) {
            // A missing or non-numeric first word throws here. "/reward 3 Diamond Sword Of Doom"
            // gives count 3 and item "Diamond Sword Of Doom".
            int count = Integer.parseInt(args[0]);
            String item = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            // The count goes on both cards, and a count of 1 shows no number, as IconCardsTest
            // checks.
            AdvancedNotify.of("Reward", count + " x " + item, 3000, true, true)
                    .addIcon(AdvancedNotifyIconStack.of(new ItemStack(item, count), EPIC))
                    .addIcon(AdvancedNotifyIconTexture.of("notifyexample:textures/coin.png", count, null))
                    .setTypeManifestation(TypeNotifyAnimation.BOTTOM, 500)
                    .setTypeDisappearance(TypeNotifyAnimation.RIGHT, 500)
                    .addToQueue();
        }
    }

    /** /announce TITLE [DESCRIPTION...]: sends the notification to the server, which shows it to everyone. */
    static class AnnounceCommand extends CommandBase {
        public String func_71517_b() {
            return "announce";
        }

        public String func_71518_a(ICommandSender sender) {
            return "/announce <title> [description...]";
        }

        public void func_71515_b(ICommandSender sender, String[] args) {
            List<String> description = new ArrayList<>();
            // All words after the title become one description line; a title alone sends an empty
            // list.
            if (args.length > 1) {
                description.add(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
            }
            // By the field order PacketTest checks, this means no rays, can hide, a 4000 ms life,
            // in from the left and out to the right over 400 ms each.
            new PacketMetaNotifyC2S(args[0], description, false, true, 4000, TypeNotifyAnimation.LEFT, 400, TypeNotifyAnimation.RIGHT, 400).sendToServer();
        }
    }
}
