/*
 * Contract for one on-screen notification with a title, description lines, icons, a lifetime and
 * an appear and disappear animation type and duration. Setters return a notification so calls can
 * chain. ClientEvent draws the head of the queue each frame through render() and calls hide() when
 * R is pressed.
 */
package ru.quateria.notifyadvanced.notify;

import java.util.List;

import ru.quateria.notifyadvanced.notify.icons.IAdvancedNotifyIcon;

public abstract interface IAdvancedNotify {

    int getTimeManifestation();

    String getTitle();

    IAdvancedNotify setTypeManifestation(TypeNotifyAnimation type);

    TypeNotifyAnimation getTypeDisappearance();

    IAdvancedNotify setTimeDisappearance(int time);

    IAdvancedNotify addToQueue();

    int getLifeTime();

    boolean isCanHide();

    /**
     * Sets type and then time in one call, chaining on whatever setTypeManifestation returns.
     */
    default IAdvancedNotify setTypeManifestation(TypeNotifyAnimation type, int time) {
        return this.setTypeManifestation(type).setTimeManifestation(time);
    }

    IAdvancedNotify setTitle(String title);

    void render();

    IAdvancedNotify setDrawRays(boolean drawRays);

    int getTimeDisappearance();

    IAdvancedNotify setTypeDisappearance(TypeNotifyAnimation type);

    IAdvancedNotify setTimeManifestation(int time);

    boolean isDrawRays();

    /**
     * Sets disappearance type and time together, chaining on whatever setTypeDisappearance
     * returns.
     */
    default IAdvancedNotify setTypeDisappearance(TypeNotifyAnimation type, int time) {
        return this.setTypeDisappearance(type).setTimeDisappearance(time);
    }

    IAdvancedNotify addIcon(IAdvancedNotifyIcon icon);

    IAdvancedNotify setCanHide(boolean canHide);

    TypeNotifyAnimation getTypeManifestation();

    IAdvancedNotify setDescription(List<String> description);

    /**
     * ClientEvent keeps the result as its key latch, so returning false lets a still-held R call
     * hide() again on the next frame.
     */
    boolean hide();

    IAdvancedNotify setLifeTime(int lifeTime);

    /**
     * Does nothing by default, so implementers only override it when closing needs work.
     */
    default void onClose() {
    }

    List<IAdvancedNotifyIcon> getIcons();

    IAdvancedNotify setDescription(String description);

    List<String> getDescription();
}
