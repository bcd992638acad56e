package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Explosion {
   private final boolean causesFire;
   private final boolean breaksBlocks;
   private final Random random;
   private final World world;
   private final double explosionX;
   private final double explosionY;
   private final double explosionZ;
   private final Entity exploder;
   private final float explosionSize;
   private final List affectedBlockPositions;
   private final Map playerKnockbackMap;

   public Explosion(World worldIn, Entity exploder, double x, double y, double z, float size, List affectedPositions) {
      this(worldIn, exploder, x, y, z, size, false, true, affectedPositions);
   }

   public Explosion(World worldIn, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean breaksBlocks, List affectedPositions) {
      this(worldIn, exploder, x, y, z, size, causesFire, breaksBlocks);
      this.affectedBlockPositions.addAll(affectedPositions);
   }

   public Explosion(World worldIn, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean breaksBlocks) {
      this.random = new Random();
      this.affectedBlockPositions = Lists.newArrayList();
      this.playerKnockbackMap = Maps.newHashMap();
      this.world = worldIn;
      this.exploder = exploder;
      this.explosionSize = size;
      this.explosionX = x;
      this.explosionY = y;
      this.explosionZ = z;
      this.causesFire = causesFire;
      this.breaksBlocks = breaksBlocks;
   }

   public void calculateExplosion() {
      HashSet affected = Sets.newHashSet();
      boolean enabled = true;

      // Cast rays from the center through every cell on the surface of a 16x16x16 cube
      for(int i = 0; i < 16; ++i) {
         for(int j = 0; j < 16; ++j) {
            for(int k = 0; k < 16; ++k) {
               if(i == 0 || i == 15 || j == 0 || j == 15 || k == 0 || k == 15) {
                  double dirX = (double)((float)i / 15.0F * 2.0F - 1.0F);
                  double dirY = (double)((float)j / 15.0F * 2.0F - 1.0F);
                  double dirZ = (double)((float)k / 15.0F * 2.0F - 1.0F);
                  double dirLength = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                  dirX /= dirLength;
                  dirY /= dirLength;
                  dirZ /= dirLength;
                  float strength = this.explosionSize * (0.7F + this.world.rand.nextFloat() * 0.6F);
                  double rayX = this.explosionX;
                  double rayY = this.explosionY;
                  double rayZ = this.explosionZ;

                  for(float step = 0.3F; strength > 0.0F; strength -= step * 0.75F) {
                     BlockPos pos = new BlockPos(rayX, rayY, rayZ);
                     IBlockState state = this.world.getBlockState(pos);
                     if(state.getBlock().getMaterial() != Material.AIR) {
                        float resistance = this.exploder != null?this.exploder.getExplosionResistance(this, this.world, pos, state):state.getBlock().getExplosionResistance((Entity)null);
                        strength -= (resistance + 0.3F) * step;
                     }

                     if(strength > 0.0F && (this.exploder == null || this.exploder.canExplodeBlock(this, this.world, pos, state, strength))) {
                        affected.add(pos);
                     }

                     rayX += dirX * (double)step;
                     rayY += dirY * (double)step;
                     rayZ += dirZ * (double)step;
                  }
               }
            }
         }
      }

      this.affectedBlockPositions.addAll(affected);
      float radius = this.explosionSize * 2.0F;
      int minX = MathHelper.floor(this.explosionX - (double)radius - 1.0D);
      int maxX = MathHelper.floor(this.explosionX + (double)radius + 1.0D);
      int minY = MathHelper.floor(this.explosionY - (double)radius - 1.0D);
      int maxY = MathHelper.floor(this.explosionY + (double)radius + 1.0D);
      int minZ = MathHelper.floor(this.explosionZ - (double)radius - 1.0D);
      int maxZ = MathHelper.floor(this.explosionZ + (double)radius + 1.0D);
      List entities = this.world.getEntitiesInAABBExcluding(this.exploder, new AxisAlignedBox((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ));
      Vec3 center = new Vec3(this.explosionX, this.explosionY, this.explosionZ);

      for(int index = 0; index < entities.size(); ++index) {
         Entity entity = (Entity)entities.get(index);
         if(!entity.isImmuneToExplosions()) {
            double distance = entity.getDistance(this.explosionX, this.explosionY, this.explosionZ) / (double)radius;
            if(distance <= 1.0D) {
               double dx = entity.posX - this.explosionX;
               double dy = entity.posY + (double)entity.getEyeHeight() - this.explosionY;
               double dz = entity.posZ - this.explosionZ;
               double length = (double)MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
               if(length != 0.0D) {
                  dx /= length;
                  dy /= length;
                  dz /= length;
                  double density = (double)this.world.getBlockDensity(center, entity.getBoundingBox());
                  double impact = (1.0D - distance) * density;
                  entity.attackEntityFrom(DamageSource.causeExplosionDamage(this), (float)((int)((impact * impact + impact) / 2.0D * 8.0D * (double)radius + 1.0D)));
                  double knockback = EnchantmentProtection.getBlastKnockback(entity, impact);
                  entity.motionX += dx * knockback;
                  entity.motionY += dy * knockback;
                  entity.motionZ += dz * knockback;
                  if(entity instanceof EntityPlayer) {
                     this.playerKnockbackMap.put((EntityPlayer)entity, new Vec3(dx * impact, dy * impact, dz * impact));
                  }
               }
            }
         }
      }

   }

   public void affectWorld(boolean spawnParticles) {
      this.world.playSound(this.explosionX, this.explosionY, this.explosionZ, "random.explode", 4.0F, (1.0F + (this.world.rand.nextFloat() - this.world.rand.nextFloat()) * 0.2F) * 0.7F);
      if(this.explosionSize >= 2.0F && this.breaksBlocks) {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
      } else {
         this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.explosionX, this.explosionY, this.explosionZ, 1.0D, 0.0D, 0.0D, new int[0]);
      }

      if(this.breaksBlocks) {
         Iterator iterator = this.affectedBlockPositions.iterator();

         while(iterator.hasNext()) {
            BlockPos pos = (BlockPos)iterator.next();
            Block block = this.world.getBlockState(pos).getBlock();
            if(spawnParticles) {
               double particleX = (double)((float)pos.getX() + this.world.rand.nextFloat());
               double particleY = (double)((float)pos.getY() + this.world.rand.nextFloat());
               double particleZ = (double)((float)pos.getZ() + this.world.rand.nextFloat());
               double motionX = particleX - this.explosionX;
               double motionY = particleY - this.explosionY;
               double motionZ = particleZ - this.explosionZ;
               double distance = (double)MathHelper.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
               motionX /= distance;
               motionY /= distance;
               motionZ /= distance;
               double speed = 0.5D / (distance / (double)this.explosionSize + 0.1D);
               speed *= (double)(this.world.rand.nextFloat() * this.world.rand.nextFloat() + 0.3F);
               motionX *= speed;
               motionY *= speed;
               motionZ *= speed;
               this.world.spawnParticle(EnumParticleTypes.EXPLOSION_NORMAL, (particleX + this.explosionX * 1.0D) / 2.0D, (particleY + this.explosionY * 1.0D) / 2.0D, (particleZ + this.explosionZ * 1.0D) / 2.0D, motionX, motionY, motionZ, new int[0]);
               this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, particleX, particleY, particleZ, motionX, motionY, motionZ, new int[0]);
            }

            if(block.getMaterial() != Material.AIR) {
               if(block.canDropFromExplosion(this)) {
                  block.dropBlockAsItemWithChance(this.world, pos, this.world.getBlockState(pos), 1.0F / this.explosionSize, 0);
               }

               this.world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
               block.onBlockExploded(this.world, pos, this);
            }
         }
      }

      if(this.causesFire) {
         Iterator iterator = this.affectedBlockPositions.iterator();

         while(iterator.hasNext()) {
            BlockPos pos = (BlockPos)iterator.next();
            if(this.world.getBlockState(pos).getBlock().getMaterial() == Material.AIR && this.world.getBlockState(pos.down()).getBlock().isFullCube() && this.random.nextInt(3) == 0) {
               this.world.setBlockState(pos, Blocks.FIRE.getDefaultState());
            }
         }
      }

   }

   public Map getPlayerKnockbackMap() {
      return this.playerKnockbackMap;
   }

   public EntityLivingBase getExplosivePlacedBy() {
      return this.exploder == null?null:(this.exploder instanceof EntityTntPrimed?((EntityTntPrimed)this.exploder).getTntPlacedBy():(this.exploder instanceof EntityLivingBase?(EntityLivingBase)this.exploder:null));
   }

   public void clearAffectedBlockPositions() {
      this.affectedBlockPositions.clear();
   }

   public List getAffectedBlockPositions() {
      return this.affectedBlockPositions;
   }
}
