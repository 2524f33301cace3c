/*
 * Holds one text table per language and looks up a message's text in the currently selected one. A
 * single shared instance is built lazily by getInstance. Its constructor fills English, Spanish
 * and Portuguese maps from Message to String, then checks that each language has a table and each
 * table has every message, throwing if not. fromCode turns a short language code into a Language
 * and setLanguage stores it. translate then reads from that language's map, so a language change
 * applies to every later lookup through the shared instance.
 */
package com.peltanex.littlewarbattles.util.text;

import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.LogLevel;

import java.util.HashMap;
import java.util.Map;

public final class Translations {

	/**
	 * Created on the first getInstance call and reused afterwards. If the constructor throws, this
	 * stays null and each later call runs the constructor again and throws again.
	 */
	private static Translations instance = null;

	/**
	 * Language whose table translate reads from. It starts as English and changes only through
	 * setLanguage.
	 */
	private Language language;

	/**
	 * Raw map from each Language to its own raw map from Message to String. The values are cast
	 * back to Map and String when read.
	 */
	private Map tables;

	/**
	 * Builds the instance on first use, so the tables are filled and validated at that moment
	 * rather than at class load.
	 */
	public final static Translations getInstance() {
		if (instance == null) {
			instance = new Translations();
		}
		return instance;
	}

	/**
	 * Compares the code without regard to case, so "PT" and "pt" both give Portuguese. A null code
	 * throws NullPointerException, because equalsIgnoreCase is called on it.
	 */
	public final static Language fromCode(String code) {
		if (code.equalsIgnoreCase("es")) {
			return Language.Spanish;
		} else if (code.equalsIgnoreCase("en")) {
			return Language.English;
		} else if (code.equalsIgnoreCase("pt")) {
			return Language.Portuguese;
		}
		// Any other code, such as "fr" or an empty string, falls back to English instead of
		// failing.
		return Language.English;
	}

	/**
	 * Fills all three tables before the checks at the end run, so every language block must be
	 * complete by then or construction fails.
	 */
	private Translations() {
		language = Language.English;
		// Each language block below declares its own local x and xt inside braces. That is why the
		// same names can be reused in every block without clashing.
		tables = new HashMap();
		{
			Language x = Language.English;
			Map xt = new HashMap();

			// Strings are stored exactly as written, including leading and trailing spaces such as
			// the one after "Need Account?", and translate returns them unchanged.
			xt.put(Message.EmptyUser, "<user>");
			xt.put(Message.BetaVersion, "Beta Version");
			xt.put(Message.NeedAccount, "Need Account? ");
			xt.put(Message.RegisterNow, "Register Now");
			xt.put(Message.ChooseAServer, "Choose a Server");
			xt.put(Message.LoggedAs, "logged in as ");
			xt.put(Message.OfficialReddit, "Reddit");
			xt.put(Message.YoutubeSeries, "Series");
			xt.put(Message.OfficialWiki, "Official Wiki");
			xt.put(Message.CharacterSelection, " Character Selection");
			xt.put(Message.Level, "Level ");
			xt.put(Message.SelectChampion, "Select Your Class");
			xt.put(Message.CreateNewCharacter, "Create New Character");
			xt.put(Message.Loading, "Loading");
			xt.put(Message.Ranklist, "RANK LIST");
			xt.put(Message.UpdatedDaily, "Updated Daily");
			xt.put(Message.Gold, "GOLD");
			xt.put(Message.Kills, "KILLS");
			xt.put(Message.Gladiator, "GLADIATOR");
			xt.put(Message.GPoints, "G. POINTS");
			xt.put(Message.Win, "WIN");
			xt.put(Message.Lose, "LOSE");
			xt.put(Message.Rating, "RATING");
			xt.put(Message.Stats, "STATS");
			xt.put(Message.Vitality, "Vitality");
			xt.put(Message.Power, "Power");
			xt.put(Message.Speed, "Speed");
			xt.put(Message.Health, "Health");
			xt.put(Message.BaseDmg, "BaseDmg");
			xt.put(Message.AtkSpeed, "AtkSpeed");
			xt.put(Message.Armor, "Armor");
			xt.put(Message.HealthRegen, "HealthRegen");
			xt.put(Message.XP, "XP");
			xt.put(Message.DmgReduc, "DmgReduc");
			xt.put(Message.CDReduc, "CDReduc");
			xt.put(Message.XPtoNext, "XPtoNext");
			xt.put(Message.Inventory, "INVENTORY");
			xt.put(Message.Equipment, "EQUIPMENT");
			xt.put(Message.SetInfo, "SET INFORMATION");
			xt.put(Message.ArenaBattles, "Arena Battles");
			xt.put(Message.PlayerVsPlayer, "Player vs Player");
			xt.put(Message.PleaseReload, "Please Reload the game");
			xt.put(Message.Music, "Music");
			xt.put(Message.Sounds, "Sounds");
			xt.put(Message.ChatSounds, "Chat Sounds");
			xt.put(Message.LogOut, "Log Out");
			xt.put(Message.Exit, "Exit");
			xt.put(Message.Outline, "Outline");
			xt.put(Message.Interpolate, "Interpolate");
			xt.put(Message.FullScreen, "Full Screen");

			// Each skill entry holds the skill name, a colon and its description in one string.
			// The spacing inside each string is kept as written.
			xt.put(Message.ArcherSkill0,
					"Shoot:    Shoot an enemy at long range");
			xt.put(Message.ArcherSkill1,
					"Freezing Arrow:   Shoot a blasting arrow dealing damage and chance of slowing enemies");
			xt.put(Message.ArcherSkill2,
					"Madness:   Increase movement speed. Your next Freezing Arrow becomes instant");
			xt.put(Message.ArcherSkill3, "Frost Arrow:  UPCOMING");

			xt.put(Message.KnightSkill0,
					"Sword Attack:   Slash your sword dealing damage to all enemies");
			xt.put(Message.KnightSkill1,
					"Mighty Shield:   Cast a protective shield that absorbs damage");
			xt.put(Message.KnightSkill2,
					"Shield Throw:   Throw your shield dealing damage with a chance"
							+ "of stunning an enemy");
			xt.put(Message.KnightSkill3, "Knight's Redemption:   Upcoming");

			xt.put(Message.PaladinSkill0,
					"Mace Beam:   Beam holy energy from your mace dealing damage to all enemies");
			xt.put(Message.PaladinSkill1, "Light Heal:   Heal all nearby friendly targets");
			xt.put(Message.PaladinSkill2, "Holy Burn:   Burn all enemies with periodic damage");
			xt.put(Message.PaladinSkill3, "Embraced Protection:   Upcoming");

			xt.put(Message.WarriorSkill0,
					"Axe Attack:   Slice your axe dealing damage to all nearby enemies and slowing them");
			xt.put(Message.WarriorSkill1,
					"Berserker:   Enter Berserker state increasing damage and lifesteal. Also stun nearby enemies on cast");
			xt.put(Message.WarriorSkill2, "Tribal Reflection:   Reflect incoming damage for a short time");
			xt.put(Message.WarriorSkill3, "Whirlwhim:  Upcoming");

			xt.put(Message.LancerSkill0, "Spear Throw:   Throw your spear at an enemy");
			xt.put(Message.LancerSkill1, "Sonic Spear:   Cast a blasting spear dealing damage with chance of stun");
			xt.put(Message.LancerSkill2,
					"Savage: Cast   Savage state for you and nearby allies gaining a shield and increasing your movement speed");
			xt.put(Message.LancerSkill3, "Lancer's Fury:   Upcoming");

			xt.put(Message.NecroSkill0, "Dagger Attack:   Stab an enemy with your poisoned dagger");
			xt.put(Message.NecroSkill1, "Elder Invocation:   Call an elder spirit to help you");
			xt.put(Message.NecroSkill2, "Ancient Spirits:   Summon 2 ancient spirits to aid you");
			xt.put(Message.NecroSkill3, "Ancestral Golem:   Upcoming");

			// Putting a key twice in one block would only replace the earlier value and not raise
			// the map size, so every Message constant still needs its own put for the size check
			// to pass.
			xt.put(Message.DailyReward, "DAILY REWARD");
			xt.put(Message.VisitDaily, "VISIT DAILY TO GET THE BEST REWARDS!");
			xt.put(Message.Day, "DAY");
			xt.put(Message.Lvl, "LVL");
			xt.put(Message.Price, "PRICE");
			xt.put(Message.ItemPts, "ITem PTs: ");
			xt.put(Message.ReqLevel, "Req. Level ");
			xt.put(Message.ReqClass, "Req. Class ");
			xt.put(Message.Damage, "Damage");
			// Each numbered dialogue line is a separate Message key, so adding a line means adding
			// a constant and an entry in all three tables.
			xt.put(Message.Khael1,
					"I am Khael, Guardian of the Dark Templars. Do you have my tribute?");
			xt.put(Message.Khael2, "I said I needed legendary maces and spellbooks...");
			xt.put(Message.Khael3, "First I need a toy mace and a toy spellbook..");
			xt.put(Message.Khael4, "Then I need a better mace and spellbook, legendary of course..");
			xt.put(Message.Khael5, "You must present them in that order, otherwise I dont care...");
			xt.put(Message.Khael6, "You are not gold? how dare you speak with me, you scrub");
			xt.put(Message.WELCOME, "Welcome to Alpha, type /help for commands");
			xt.put(Message.WELCOME2, "Any issues contact: support@studio.example");
			xt.put(Message.PopupLevel20,
					"Congratulations! You have reached level 20. Take the boat East!");
			xt.put(Message.HoldAttackButton, "Hold Attack Button");

			// The finished map is registered under its language only after all of its entries are
			// added.
			tables.put(x, xt);
		}

		{ // SPANISH
			// Spanish block. It follows the same rules as English: every Message constant must be
			// put here, or the size check at the end throws for Spanish.
			Language x = Language.Spanish;
			Map xt = new HashMap();

			xt.put(Message.EmptyUser, "<usuario>");
			xt.put(Message.BetaVersion, "Version Beta");
			xt.put(Message.NeedAccount, "No tienes cuenta?");
			xt.put(Message.RegisterNow, "Registrate");
			xt.put(Message.ChooseAServer, "Elige un Servidor");
			xt.put(Message.LoggedAs, "loggeado como ");
			xt.put(Message.OfficialReddit, "Reddit");
			xt.put(Message.YoutubeSeries, "Serie");
			xt.put(Message.OfficialWiki, "Wiki Oficial");
			xt.put(Message.CharacterSelection, " Seleccion de Personaje");
			xt.put(Message.Level, "Nivel ");
			xt.put(Message.SelectChampion, "Elige un Personaje");
			xt.put(Message.CreateNewCharacter, "Crear Nuevo Personaje");
			xt.put(Message.Loading, "Cargando");
			xt.put(Message.Ranklist, "CLASIFICACION");
			xt.put(Message.UpdatedDaily, "Act. diaria");
			xt.put(Message.Gold, "ORO");
			xt.put(Message.Kills, "MUERTOS");
			xt.put(Message.Gladiator, "GLADIADOR");
			xt.put(Message.GPoints, "Puntos G.");
			xt.put(Message.Win, "WIN");
			xt.put(Message.Lose, "LOSE");
			xt.put(Message.Rating, "RATING");
			xt.put(Message.Stats, "ESTADISTICA");
			xt.put(Message.Vitality, "Vitalidad");
			xt.put(Message.Power, "Fuerza");
			xt.put(Message.Speed, "Velocidad");
			xt.put(Message.Health, "Vida");
			xt.put(Message.BaseDmg, "frz Base");
			xt.put(Message.AtkSpeed, "Veloc Atq");
			xt.put(Message.Armor, "Armadura");
			xt.put(Message.HealthRegen, "Regen Vida");
			xt.put(Message.XP, "EXP");
			xt.put(Message.DmgReduc, "Reduc frz");
			xt.put(Message.CDReduc, "Reduc CD");
			xt.put(Message.XPtoNext, "XP p/ nvl");
			xt.put(Message.Inventory, "INVENTARIO");
			xt.put(Message.Equipment, "EQUIPAMIENTO");
			xt.put(Message.SetInfo, "INFORMACION");
			xt.put(Message.ArenaBattles, "Batallas");
			xt.put(Message.PlayerVsPlayer, "Jugador vs Jugador");
			xt.put(Message.PleaseReload, "Por favor, reiniciar el juego");
			xt.put(Message.Music, "Musica");
			xt.put(Message.Sounds, "Sonidos");
			xt.put(Message.ChatSounds, "Sonidos de Chat");
			xt.put(Message.LogOut, "Cerrar sesion");
			xt.put(Message.Exit, "Salir");
			xt.put(Message.Outline, "Outline");
			xt.put(Message.Interpolate, "Interpolacion");
			xt.put(Message.FullScreen, "Pant completa");

			// These skill keys are present in the map, so they count toward the size check
			// regardless of their text.
			xt.put(Message.ArcherSkill0, "Disparo: Le dispara a un enemigo desde lejos");
			xt.put(Message.ArcherSkill1, "Flecha congelada:");
			xt.put(Message.ArcherSkill2, "");
			xt.put(Message.ArcherSkill3, "");

			xt.put(Message.KnightSkill0, "");
			xt.put(Message.KnightSkill1, "");
			xt.put(Message.KnightSkill2, "");
			xt.put(Message.KnightSkill3, "");

			xt.put(Message.PaladinSkill0, "");
			xt.put(Message.PaladinSkill1, "");
			xt.put(Message.PaladinSkill2, "");
			xt.put(Message.PaladinSkill3, "");

			xt.put(Message.WarriorSkill0, "");
			xt.put(Message.WarriorSkill1, "");
			xt.put(Message.WarriorSkill2, "");
			xt.put(Message.WarriorSkill3, "");

			xt.put(Message.LancerSkill0, "");
			xt.put(Message.LancerSkill1, "");
			xt.put(Message.LancerSkill2, "");
			xt.put(Message.LancerSkill3, "");

			xt.put(Message.NecroSkill0, "");
			xt.put(Message.NecroSkill1, "");
			xt.put(Message.NecroSkill2, "");
			xt.put(Message.NecroSkill3, "");

			// Day and Lvl are placed in this group but belong to the same single map, so their
			// position among the puts does not matter.
			xt.put(Message.DailyReward, "Recompensa Diaria");
			xt.put(Message.VisitDaily, "vuelve todos los dias!");
			xt.put(Message.Day, "DIA");
			xt.put(Message.Lvl, "NVL");
			xt.put(Message.Price, "PRECIO");
			xt.put(Message.ItemPts, "PTS DE ITEM: ");
			xt.put(Message.ReqLevel, "Nivel req. ");
			xt.put(Message.ReqClass, "Clase req. ");
			xt.put(Message.Damage, "Fuerza");
			xt.put(Message.Khael1,
					"Yo soy Khael, Guardian de los Templarios. Tienes mi tributo?");
			xt.put(Message.Khael2, "He dicho que nececito mazos y libros legendarios...");
			xt.put(Message.Khael3, "Primero nececito un mazo y un libro principiante..");
			xt.put(Message.Khael4, "Luego nececito el un mazo y el un libro de mas nivel..");
			xt.put(Message.Khael5, "Presentamelos en ese orden, sino, no me interesa...");
			xt.put(Message.Khael6, "No eres gold? Como te atreves a hablarme, basura");
			xt.put(Message.WELCOME, "Bienvenido, escribe /help para mas comandos.");
			xt.put(Message.WELCOME2, "Cualquier problema contacte: support@studio.example");
			xt.put(Message.PopupLevel20,
					"Felicitaciones! Has alcanzado el nivel 20. Toma el bote al Este!");
			xt.put(Message.HoldAttackButton, "Mantenga Boton de Atacar");

			// After this put the table map holds English and Spanish.
			tables.put(x, xt);
		}

		{ // PORTUGUESE
			// Portuguese block. It is filled and checked the same way as the other two.
			Language x = Language.Portuguese;
			Map xt = new HashMap();

			xt.put(Message.EmptyUser, "<usuario>");
			xt.put(Message.BetaVersion, "Versao Alpha");
			xt.put(Message.NeedAccount, "Precisa conta?");
			xt.put(Message.RegisterNow, "Registrar-se");
			xt.put(Message.ChooseAServer, "Escolha um Servidor");
			xt.put(Message.LoggedAs, "logado como ");
			xt.put(Message.OfficialReddit, "Reddit");
			xt.put(Message.YoutubeSeries, "Series");
			xt.put(Message.OfficialWiki, "Wiki Oficial");
			xt.put(Message.CharacterSelection, "Selecao de Personagens");
			xt.put(Message.Level, "Nivel ");
			xt.put(Message.SelectChampion, "Selecione sua classe");
			xt.put(Message.CreateNewCharacter, "Criar Novo Personagem");
			xt.put(Message.Loading, "Carregando");
			xt.put(Message.Ranklist, "Classificacao");
			xt.put(Message.UpdatedDaily, "Diariamente");
			xt.put(Message.Gold, "OURO");
			xt.put(Message.Kills, "MORTES");
			xt.put(Message.Gladiator, "GLADIADOR");
			xt.put(Message.GPoints, "Pontos G.");
			xt.put(Message.Win, "WIN");
			xt.put(Message.Lose, "LOSE");
			xt.put(Message.Rating, "RATING");
			xt.put(Message.Stats, "STATS");
			xt.put(Message.Vitality, "Vitalid.");
			xt.put(Message.Power, "Poder");
			xt.put(Message.Speed, "Velocid.");
			xt.put(Message.Health, "Saude");
			xt.put(Message.BaseDmg, "Dano");
			xt.put(Message.AtkSpeed, "AtkSpeed");
			xt.put(Message.Armor, "Armadura");
			xt.put(Message.HealthRegen, "Regeneracao");
			xt.put(Message.XP, "XP");
			xt.put(Message.DmgReduc, "DMGReduc");
			xt.put(Message.CDReduc, "CDReduc");
			xt.put(Message.XPtoNext, "XPProx");
			xt.put(Message.Inventory, "Inventario");
			xt.put(Message.Equipment, "Equipamento");
			xt.put(Message.SetInfo, "Informacao");
			xt.put(Message.ArenaBattles, "Batalhas");
			xt.put(Message.PlayerVsPlayer, "Player vs Player");
			xt.put(Message.PleaseReload, "Por favor, recarregue o jogo");
			xt.put(Message.Music, "Musica");
			xt.put(Message.Sounds, "Sons");
			xt.put(Message.ChatSounds, "Sons do Chat");
			xt.put(Message.LogOut, "Deslogar");
			xt.put(Message.Exit, "Sair");
			xt.put(Message.Outline, "Esboco");
			xt.put(Message.Interpolate, "Interpolar");
			xt.put(Message.FullScreen, "Tela Cheia");

			xt.put(Message.ArcherSkill0, "Atirar: \u00a0 \u00a0Atire em um inimigo a longo alcance");
			xt.put(Message.ArcherSkill1,
					"Flecha de congelamento:    Atire em uma seta explosiva causando dano e chance de retardar os inimigos");
			xt.put(Message.ArcherSkill2,
					"Loucura:     Aumenta a velocidade de movimento. Sua pr\u00f3xima seta de congelamento torna-se instantanea");
			xt.put(Message.ArcherSkill3, "Seta de Frost:     Proximamente");

			xt.put(Message.KnightSkill0, "Ataque da Espada:     Reduza a espada causando dano a todos os inimigos");
			xt.put(Message.KnightSkill1, "Mighty Shield:   Lan\u00e7a um escudo protetor que absorve os danos");
			xt.put(Message.KnightSkill2,
					"Shield Throw:    Jogue seu escudo causando dano com uma chance de atordar um inimigo");
			xt.put(Message.KnightSkill3, "Redencao do Cavaleiro:    Proximamente");

			xt.put(Message.PaladinSkill0,
					"Mace Wrath:   Pula energia sagrada do seu mace causando dano a todos os inimigos");
			xt.put(Message.PaladinSkill1, "Cura Menor:   Cure todos os alvos amig\u00e1veis nas proximidades");
			xt.put(Message.PaladinSkill2, "Queimadura Sacra:   Queime todos os inimigos com danos peri\u00f3dicos");
			xt.put(Message.PaladinSkill3, "Protecao Abra\u00e7ada:   Proximamente");

			xt.put(Message.WarriorSkill0,
					"Ataque de Machado:   Corte seu machado causando dano a todos os inimigos proximos e abrandando-os");
			xt.put(Message.WarriorSkill1, "Berserker:    Aumento de danos e lifesteal. Tamb\u00e9m atordoar inimigos proximos");
			xt.put(Message.WarriorSkill2, "Reflex\u00e3o Tribal:    Refletir os danos recebidos por um curto per\u00edodo de tempo");
			xt.put(Message.WarriorSkill3, "Whirlwhim:  Proximamente");

			xt.put(Message.LancerSkill0, "Lanca:   Lan\u00e7a a sua lanca contra um inimigo");
			xt.put(Message.LancerSkill1, "Lanca Sonica:   Lanca uma lanca causando dano com chance de aturdir");
			xt.put(Message.LancerSkill2,
					"Savage:   Voce e aliados proximos ganham um escudo e aumentando a sua velocidade de movimento");
			xt.put(Message.LancerSkill3, "Lancer's Fury:   Proximamente");

			xt.put(Message.NecroSkill0, "Punhal:   Ataque um inimigo com seu punhal envenenado");
			xt.put(Message.NecroSkill1, "Invocacao: Chame um espirito mais antigo para ajuda-lo");
			xt.put(Message.NecroSkill2, "Espiritos Ancestrais: Convoca 2 espiritos ancestrais para ajuda-lo");
			xt.put(Message.NecroSkill3, "Golem Ancestral :   Proximamente");

			xt.put(Message.DailyReward, "RECOMPENSA");
			xt.put(Message.VisitDaily, "VISITE TODOS OS DIAS PARA OBTER AS MELHORES RECOMPENSAS!");
			xt.put(Message.Day, "DIA");
			xt.put(Message.Lvl, "NIVEL");
			xt.put(Message.Price, "PRECO");
			xt.put(Message.ItemPts, "ITem PTs: ");
			xt.put(Message.ReqLevel, "Nivel Nec. ");
			xt.put(Message.ReqClass, "Classe Nec. ");
			xt.put(Message.Damage, "Dano");
			xt.put(Message.Khael1, "Eu sou Khael, Guardiao dos Templarios. Voce tem meu tributo?");
			xt.put(Message.Khael2, "Eu falei que preciso de macas e livros lendarios...");
			xt.put(Message.Khael3, "Primeiro preciso da maca y do libro principiante..");
			xt.put(Message.Khael4, "Logo, preciso a uma maca y livro melhor..");
			xt.put(Message.Khael5, "Apresenta-as pra mim nesse ordem, senao, nao interessa...");
			xt.put(Message.Khael6, "Voce nao e gold? Sai da minha cara");
			xt.put(Message.WELCOME, "Bem-vindo, escreva /help para mais comandos.");
			xt.put(Message.WELCOME2, "Qualquer problema contate: support@studio.example");
			xt.put(Message.PopupLevel20, "Parabens! Voc\u00ea alcancou o nivel 20. Pegue o barco na cidade!");
			xt.put(Message.HoldAttackButton, "Segure o Bot\u00e3o de Ataque");

			// With this put all three languages are registered, which the first check below relies
			// on.
			tables.put(x, xt);
		}

		// The table map holds only Language keys, so equal counts mean each of the 3 constants has
		// a table. Adding a fourth Language without a block makes this throw.
		if (Language.getAll().length != tables.size())
			throw new RuntimeException("Missing language in table");
		// Checks each table's size against the Message count in declaration order, so English is
		// checked first. For example, with 93 constants, adding a 94th without a put in every
		// block throws "Missing message in English table" when English lacks it.
		for (Language x : Language.getAll()) {
			// tables.get(x) is never null here, because the check above proved every Language has
			// a table.
			if (Message.getAll().length != ((Map) tables.get(x)).size())
				throw new RuntimeException("Missing message in " + x.toString() + " table");
		}
	}

	/**
	 * Returns the text for x in the current language, or an empty string, never null, when the
	 * table has no entry. If setLanguage was given null, tables.get returns null and the call
	 * throws NullPointerException.
	 */
	public final String translate(Message x) {
		String v;

		// Because the constructor proved every Message is in every table, this branch is taken
		// only for a null x, which a HashMap without a null key reports as absent.
		if (((Map) tables.get(language)).containsKey(x) == false) {
			// The missing key is logged as a warning instead of thrown, so the caller still gets a
			// usable string.
			Logger2.getInstance().log(LogLevel.WARNING, "Transaltion missing:" + x);
			v = "";
		} else {
			// Looks the table up a second time, which gives the same map because language is not
			// changed in between.
			v = (String) ((Map) tables.get(language)).get(x);
		}
		return v;
	}

	/**
	 * Takes effect on the next translate call. There is no check here, but every non-null Language
	 * is known to have a table.
	 */
	public final void setLanguage(Language x) {
		language = x;
	}

}
