package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorchBlock extends TorchBlock {

   private static Map burnoutMap = Maps.newHashMap();
   private final boolean lit;


   // Records recent toggles per world; the torch burns out after 8 toggles at the same position.
   private boolean checkBurnout(World world, BlockPos pos, boolean addEntry) {
      if(!burnoutMap.containsKey(world)) {
         burnoutMap.put(world, Lists.newArrayList());
      }

      List entries = (List)burnoutMap.get(world);
      if(addEntry) {
         entries.add(new BurnoutEntry(pos, world.getTotalWorldTime()));
      }

      int count = 0;

      for(int i = 0; i < entries.size(); ++i) {
         BurnoutEntry entry = (BurnoutEntry)entries.get(i);
         if(entry.pos.equals(pos)) {
            ++count;
            if(count >= 8) {
               return true;
            }
         }
      }

      return false;
   }

   protected RedstoneTorchBlock(boolean lit) {
      this.lit = lit;
      setTickRandomly(true);
      setCreativeTab((ItemGroup)null);
   }

   @Override public int tickRate(World world) {
      return 2;
   }

   @Override public void onBlockAdded(World world, BlockPos pos, IBlockState state) {
      if(this.lit) {
         EnumFacing[] facings = EnumFacing.values();

         for(int length = facings.length, i = 0; i < length; ++i) {
            EnumFacing facing = facings[i];
            world.notifyNeighborsOfStateChange(pos.offset(facing), this);
         }
      }

   }

   @Override public void breakBlock(World world, BlockPos pos, IBlockState state) {
      if(this.lit) {
         EnumFacing[] facings = EnumFacing.values();

         for(int length = facings.length, i = 0; i < length; ++i) {
            EnumFacing facing = facings[i];
            world.notifyNeighborsOfStateChange(pos.offset(facing), this);
         }
      }

   }

   @Override public int getWeakPower(World world, BlockPos pos, IBlockState state, EnumFacing side) {
      return this.lit && ((EnumFacing)state.getValue(FACING)) != side?15:0;
   }

   private boolean isInputPowered(World world, BlockPos pos, IBlockState state) {
      EnumFacing facing = ((EnumFacing)state.getValue(FACING)).getOpposite();
      return world.isSidePowered(pos.offset(facing), facing);
   }

   @Override public void randomTick(World world, BlockPos pos, IBlockState state, Random random) {}

   @Override public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
      boolean powered = this.isInputPowered(world, pos, state);
      List entries = (List)burnoutMap.get(world);

      // Drop toggle records older than 60 ticks
      while(entries != null && !entries.isEmpty() && world.getTotalWorldTime() - ((BurnoutEntry)entries.get(0)).time > 60L) {
         entries.remove(0);
      }

      if(this.lit) {
         if(powered) {
            world.setBlockState(pos, Blocks.UNLIT_REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);
            if(this.checkBurnout(world, pos, true)) {
               world.playSound((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), "random.fizz", 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

               for(int i = 0; i < 5; ++i) {
                  double x = (double)pos.getX() + rand.nextDouble() * 0.6D + 0.2D;
                  double y = (double)pos.getY() + rand.nextDouble() * 0.6D + 0.2D;
                  double z = (double)pos.getZ() + rand.nextDouble() * 0.6D + 0.2D;
                  world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
               }

               world.scheduleUpdate(pos, world.getBlockState(pos).getBlock(), 160);
            }
         }
      } else if(!powered && !this.checkBurnout(world, pos, false)) {
         world.setBlockState(pos, Blocks.REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);
      }

   }

   @Override public void neighborChanged(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
      if(!this.breakIfUnsupported(world, pos, state)) {
         if(this.lit == this.isInputPowered(world, pos, state)) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
         }
      }

   }

   @Override public int getStrongPower(World world, BlockPos pos, IBlockState state, EnumFacing side) {
      return side == EnumFacing.DOWN?this.getWeakPower(world, pos, state, side):0;
   }

   @Override public Item getItemDropped(IBlockState state, Random rand, int fortune) {
      return Item.getItemFromBlock(Blocks.REDSTONE_TORCH);
   }

   @Override public boolean canProvidePower() {
      return true;
   }

   @Override public void randomDisplayTick(World world, BlockPos pos, IBlockState state, Random rand) {
      if(this.lit) {
         double x = (double)((float)pos.getX() + 0.5F) + ((double)rand.nextFloat() - 0.5D) * 0.2D;
         double y = (double)((float)pos.getY() + 0.7F) + ((double)rand.nextFloat() - 0.5D) * 0.2D;
         double z = (double)((float)pos.getZ() + 0.5F) + ((double)rand.nextFloat() - 0.5D) * 0.2D;
         EnumFacing facing = (EnumFacing)state.getValue(FACING);
         if(facing.getAxis().isHorizontal()) {
            EnumFacing opposite = facing.getOpposite();
            double offset = 0.27000001072883606D;
            x += offset * (double)opposite.getFrontOffsetX();
            y += 0.2199999988079071D;
            z += offset * (double)opposite.getFrontOffsetZ();
         }

         world.spawnParticle(EnumParticleTypes.REDSTONE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
      }

   }

   @Override public Item getItem(World world, BlockPos pos) {
      return Item.getItemFromBlock(Blocks.REDSTONE_TORCH);
   }

   @Override public boolean isAssociatedBlock(Block other) {
      return other == Blocks.UNLIT_REDSTONE_TORCH || other == Blocks.REDSTONE_TORCH;
   }


   static class BurnoutEntry {

      BlockPos pos;
      long time;


      public BurnoutEntry(BlockPos pos, long time) {
         this.pos = pos;
         this.time = time;
      }
   }
}
