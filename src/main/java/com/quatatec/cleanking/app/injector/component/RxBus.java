/*
 * Process-wide event bus: post pushes any object to the current subscribers, and toFlowable yields
 * only the events that are instances of the given class.
 */
package com.quatatec.cleanking.app.injector.component;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

   private final FlowableProcessor<Object> bus;

    private RxBus() {
        //using PublishProcessor
        bus = PublishProcessor.create().toSerialized();
    }

    private static class RxBusHolder{
        /**
         * Created when getDefault first loads this holder class, so all callers share one bus.
         */
        private static final RxBus sInstance = new RxBus();
    }

    public static RxBus getDefault() {

        return RxBusHolder.sInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> classType) {
        return bus.ofType(classType);
    }

}
