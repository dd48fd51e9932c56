// Stand-in for Cardinal Components' RespawnCopyStrategy: what a player's component keeps on respawn.
package org.ladysnake.cca.api.v3.entity;

public enum RespawnCopyStrategy { ALWAYS_COPY, CHARACTER, INVENTORY, NEVER_COPY }
