package ru.quateria.notifyadvanced.notify;

// Maps TypeNotifyAnimation constants to switch case labels.
class TypeNotifyAnimation$1 {

    static final int[] $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation;

    private static void initIntTable() {
        intTable = new int[4];
        intTable[0] = 1;
        intTable[1] = 2;
        intTable[2] = 3;
        intTable[3] = 59 ^ 63;
    }

    static {
        initIntTable();
        $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation = new int[TypeNotifyAnimation.values().length];
        try {
            $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation[TypeNotifyAnimation.BOTTOM.ordinal()] = TypeNotifyAnimation$1.intTable[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation[TypeNotifyAnimation.TOP.ordinal()] = TypeNotifyAnimation$1.intTable[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation[TypeNotifyAnimation.LEFT.ordinal()] = TypeNotifyAnimation$1.intTable[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$quateria$notifyadvanced$notify$TypeNotifyAnimation[TypeNotifyAnimation.RIGHT.ordinal()] = TypeNotifyAnimation$1.intTable[3];
        } catch (NoSuchFieldError ignored) {
        }
    }
    private static int[] intTable;
}
