/*
 * Target task for a FleeingCreature: checkCondition looks up a target through the creature's
 * TargetFinder and stores it, and onEnable then makes that stored target the attack target, so the
 * check must run first.
 */
package unnamed;

/**
 * 查找最近的目标，最近目标不可用时偶尔改为随机目标
 */
public class NearestTargetGoal2 extends TargetTask{
	FleeingCreature entity;
	EntityLivingBase target;
	
    public NearestTargetGoal2(FleeingCreature entity) {
		super(entity, false, true);
		this.entity=entity;
		setMutexBits(1);
	}

    @Override
	public boolean checkCondition() { 
					TargetFinder targetFinder = entity.getTargetFinder();
					// Without a finder there is no target, so the task cannot start.
					if(targetFinder == null) return false; 
					// 寻找最近目标
			     	target = targetFinder.findNearestTarget(entity);
			     	// 最近目标不可用时，有二十分之一的几率改为随机目标
			     	if (!this.isTargetPathable(target, false)) {
			          if (RandomUtil.getRandom().nextInt(20) == 0) {
			            target = targetFinder.findRandomTarget(entity);
			            return this.isTargetPathable(target, false);
			          } 
			          return false;
			        } 
			        return true;
				}

    @Override
    public void onEnable(){
		// 启动时将找到的目标设为攻击目标
		entity.setAttackTarget(target);
    	
		super.onEnable();
    }
}
