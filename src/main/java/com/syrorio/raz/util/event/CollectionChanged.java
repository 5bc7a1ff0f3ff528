package com.syrorio.raz.util.event;

/**
 * 书籍详情页收藏或取消收藏了书（按 RetryEvent 接收：收藏列表重新加载）
 */
public class CollectionChanged extends RetryEvent {
}
