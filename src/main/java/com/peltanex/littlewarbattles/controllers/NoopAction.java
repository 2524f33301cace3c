/*
 * Empty Action; ActionSender constructs one and discards it.
 */
package com.peltanex.littlewarbattles.controllers;

final public class NoopAction implements Action {}
