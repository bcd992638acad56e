package unnamed;

import java.util.List;

public class ChestStealer extends ModeOption<ChestStealerModule> {

    public ChestStealer(ChestStealerModule parent) {
        super(parent, "Single");
        ChestStealerModule.ticks = 0;
        ChestStealerModule.containerSizes = new int[] { 54 };
    }

    private int findFirstFilledSlot(Container2 container) {
        byte slotAmount = 27;
        if(container.inventorySlots.size() == 90) {
            slotAmount = 54;
        }

        for(int i = 0; i < slotAmount; ++i) {
            if(container.getInventory().get(i) != null) {
                return i;
            }
        }

        return -1;
    }

    public boolean isContainerEmpty(Container2 container) {
        boolean temp = true;
        byte slotAmount = 27;
        if(container.inventorySlots.size() == 90) {
            slotAmount = 54;
        }

        for(int i = 0; i < slotAmount; ++i) {
            if(container.getSlot(i).getHasStack()) {
                temp = false;
            }
        }

        return temp;
    }

    @MethodAnnotation
    public void onPreUpdate(PositionHolder event){
        if(event.getType() == EntityType.PRE) {

            try {
                if (!mc.loadingWorld && ChestStealerModule.windowPacket != null && mc.player.openContainer.windowId == ChestStealerModule.windowPacket.getWindowId() &&
                        mc.currentScreen instanceof ChestScreen) {
                    if (!isContainerEmpty(mc.player.openContainer)) {
                        int slotId = findFirstFilledSlot(mc.player.openContainer);

                        if (ChestStealerModule.ticks >= 2) {
                            mc.playerController.windowClick(mc.player.openContainer.windowId,
                                    slotId, 0, 1, mc.player);
                            ChestStealerModule.ticks = 0;
                        }

                        ChestStealerModule.ticks++;
                    } else {
                        mc.player.closeScreen();

                        ChestStealerModule.windowPacket = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @MethodAnnotation
    public void onPacket(PacketEvent event) {
        if(event.getType() == PacketEvent.Type2.RECEIVE && event.getPacket() instanceof WindowPacket) {
            ChestStealerModule.windowPacket = (WindowPacket)event.getPacket();
        }
    }
}
