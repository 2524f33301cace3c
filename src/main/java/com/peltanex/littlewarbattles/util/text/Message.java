/*
 * Enumerates each piece of user-facing text that the translation tables must supply. Each constant
 * is a lookup key, and the translation code rejects any language table that lacks an entry for one
 * of them.
 */
package com.peltanex.littlewarbattles.util.text;

public enum Message {

	EmptyUser, BetaVersion, NeedAccount, RegisterNow, ChooseAServer, LoggedAs, OfficialReddit, YoutubeSeries, OfficialWiki,

	CharacterSelection, Level, SelectChampion, CreateNewCharacter, Loading, Ranklist, UpdatedDaily, Gold, Kills, Gladiator, Win, Lose, Rating, Day, Lvl, GPoints, Stats,

	Vitality, Power, Speed, Health, BaseDmg, AtkSpeed, Armor, HealthRegen, XP, DmgReduc, CDReduc, XPtoNext, Inventory, Equipment, SetInfo, ArenaBattles, PlayerVsPlayer,

	PleaseReload, Music, Sounds, ChatSounds, LogOut,

	Exit, Outline, Interpolate, FullScreen,

	ArcherSkill0, ArcherSkill1, ArcherSkill2, ArcherSkill3,

	KnightSkill0, KnightSkill1, KnightSkill2, KnightSkill3,

	PaladinSkill0, PaladinSkill1, PaladinSkill2, PaladinSkill3,

	WarriorSkill0, WarriorSkill1, WarriorSkill2, WarriorSkill3,

	LancerSkill0, LancerSkill1, LancerSkill2, LancerSkill3,

	NecroSkill0, NecroSkill1, NecroSkill2, NecroSkill3,

	DailyReward, VisitDaily, Price, ItemPts, Damage, ReqLevel, ReqClass,

	Khael1, Khael2, Khael3, Khael4, Khael5, Khael6,

	PopupLevel20,

	WELCOME, WELCOME2,

	HoldAttackButton;


	/**
	 * Returns a copy of the constants in declaration order. Its length is the entry count that
	 * each language table is checked against.
	 */
	public static Message[] getAll() {
		return values().clone();
	}

}
