/*
 * Draws the first queued notification on the in-game overlay and lets the R key hide it. On each
 * pre-render overlay event the handler returns early in several cases: when a GuiScreenAdvanced
 * screen is open, when the options flag field_74330_P is set, when the binding at field_74321_H is
 * held, or when the element is not ALL. Otherwise it reads the head of
 * AdvancedNotify.NOTIFICATIONS, handles the R key and renders the notification inside a pushed GL
 * matrix. The static block must fill intTable before any instance is built, because an instance
 * field initializer reads it.
 */
package ru.quateria.notifyadvanced.notify;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.advancedlib.client.gui.GuiScreenAdvanced;

@RegistryEvent
public class ClientEvent {

    /**
     * Holds zero, the GL rescale-normal capability and the R key code, filled once by
     * initConstants and read by every frame's render call.
     */
    private static int[] intTable;

    /**
     * Starts false because slot 0 is zero, and remembers whether R was already handled, so one
     * press triggers a single hide.
     */
    private boolean isRPressed = intTable[0] != 0;

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initConstants() {
        intTable = new int[3];
        intTable[0] = 0;
        intTable[1] = GL12.GL_RESCALE_NORMAL;
        intTable[2] = Keyboard.KEY_R;
    }

    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void render(RenderGameOverlayEvent.Pre event) {
        IAdvancedNotify data;
        Minecraft minecraft = Minecraft.func_71410_x();
        if (isNonZero(minecraft.field_71462_r instanceof GuiScreenAdvanced ? 1 : 0)) return;
        if (isNonZero(minecraft.field_71474_y.field_74330_P ? 1 : 0)) return;
        if (isNonZero(Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d() ? 1 : 0)) return;
        if (isNull(event.type)) return;
        if (isSame(event.type, RenderGameOverlayEvent.ElementType.PLAYER_LIST)) return;
        // Only the ALL element gets past these checks, so drawing happens once per frame instead
        // of once per overlay element.
        if (isNotSame(event.type, RenderGameOverlayEvent.ElementType.ALL)) return;

        // Enabled before the empty-queue return, so it is switched on every qualifying frame
        // whether or not a notification exists.
        GL11.glEnable(intTable[1]);
        if (isNonZero(AdvancedNotify.NOTIFICATIONS.isEmpty() ? 1 : 0)) return;
        // Only the head of the list, index 0, is shown and receives the hide request.
        data = AdvancedNotify.NOTIFICATIONS.get(intTable[0]);
        // hide() runs only while the latch is false, and its return value becomes the latch;
        // releasing R clears it. For example, with hide() returning true and R held for five
        // frames, hide() is called once.
        if (isNonZero(Keyboard.isKeyDown(intTable[2]) ? 1 : 0)) {
            if (isZero(isRPressed ? 1 : 0)) {
                isRPressed = data.hide();
            }
        } else if (isNonZero(isRPressed ? 1 : 0)) {
            isRPressed = intTable[0] != 0;
        }

        // The push and pop keep any matrix changes made by render() from leaking into the rest of
        // the overlay.
        GL11.glPushMatrix();
        data.render();
        GL11.glPopMatrix();
    }

    static {
        // Runs at class initialization, so intTable is filled before any constructor reads slot 0.
        ClientEvent.initConstants();
    }
}
