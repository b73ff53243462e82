package com.renlavel.gps.tracker.DrivingBehaviour;

/**
 * The activity component is cast to this type before injection runs.
 */
public interface DrivingBehaviourActivityInjector {
    /**
     * Injects dependencies into the target.
     *
     * @param target The target of injection which needs dependencies.
     */
    void inject(DrivingBehaviourActivity target);
}
