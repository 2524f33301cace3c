package com.peltanex.littlewarbattles.controllers;

/**
 * Marker interface for a discrete player or server action.
 */
public interface Action
{
}
