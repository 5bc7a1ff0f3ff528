package com.syrorio.raz.util.event;

/**
 * 手机验证码校验通过
 */
public class VerifiedEvent {
}
