/*
 * Wraps the bubble calls of UserApiService around one fragment. Each method builds the request,
 * applies the caller's transformer and subscribes the caller's subscriber, which then receives the
 * answer.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.quatatec.cleanking.api.UserApiService;
import com.quatatec.cleanking.ui.main.bean.BubbleCollected;
import com.quatatec.cleanking.ui.main.bean.BubbleConfig;
import com.quatatec.cleanking.utils.net.Common3Subscriber;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.FlowableTransformer;

/**
 * The user's gold coins on the app server: the bubbles offered and collecting one.
 */
public class GoldCoinModel {
    final RxFragment mFragment;
    /**
     * The constructor leaves this unset; it must be assigned before either call, or the calls
     * throw.
     */
    UserApiService mService;

    public GoldCoinModel(RxFragment fragment) {
        mFragment = fragment;
    }

    /**
     * The request starts only at subscribeWith, after the transformer has been composed in, so
     * whatever the transformer adds applies before the subscriber sees the answer.
     */
    public void getGoldCoin(Common3Subscriber<BubbleConfig> subscriber, FlowableTransformer<BubbleConfig, BubbleConfig> transformer) {
        mService.getBubbleConfig().compose(transformer).subscribeWith(subscriber);
    }

    /**
     * locationNum goes out as the form field of the collect request, naming which bubble to
     * collect.
     */
    public void addGoldCoin(Common3Subscriber<BubbleCollected> subscriber, FlowableTransformer<BubbleCollected, BubbleCollected> transformer, int locationNum) {
        mService.collectBubble(locationNum).compose(transformer).subscribeWith(subscriber);
    }
}
