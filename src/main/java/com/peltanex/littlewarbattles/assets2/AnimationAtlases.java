/*
 * Builds per-unit sprite animations from four character texture atlases and stores them in three
 * shared tables: movement, attack and death. loadAll fetches each atlas from an AssetManager,
 * skips any that is not loaded, and for each unit calls one of several thin wrappers that feed
 * loadAllAnimations with different suffix flags. loadAllAnimations turns a folder and base name
 * into three region names ending in _r, _u and _b, and the put helpers look up every frame for
 * each name and store the three frame lists under the unit key. The static helpers always write
 * into the getInstance() object, so results land there even when loadAll runs on another instance.
 */
package com.peltanex.littlewarbattles.assets2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

public final class AnimationAtlases {

    /**
     * Created on the first getInstance call; every static load helper writes into this one object.
     */
    private static AnimationAtlases instance = null;

    /**
     * Unit key to an Array of three frame Arrays in the order _r, _u, _b; each inner Array holds
     * every atlas region sharing that name.
     */
    public Map moveAnimations;
    /**
     * Unit key to a HashMap from variant key to the same three-direction Array; "0" is the default
     * attack and "1" an optional second attack.
     */
    public Map attackAnimations;
    /**
     * Same layout as moveAnimations, holding death frames.
     */
    public Map deathAnimations;

    public TextureRegion slotRegion1;
    public TextureRegion slotRegion2;
    public TextureRegion slotRegion3;
    public TextureRegion slotRegion4;
    public TextureRegion slotRegion5;
    public TextureRegion slotRegion6;
    public TextureRegion slotRegion7;
    public TextureRegion slotRegion8;

    /**
     * The capacity of 20 is only a sizing hint; the maps grow past it as loadAll adds more units.
     */
    public AnimationAtlases() {
        moveAnimations = new HashMap(20);
        attackAnimations = new HashMap(20);
        deathAnimations = new HashMap(20);
        new HashMap(20);
    }

    /**
     * Returns the asset only when the manager reports it fully loaded, otherwise null; it does not
     * start loading, so the atlas must already have been queued and finished.
     */
    private static Object getLoadedAsset(AssetManager assetManager, String atlas, Class TextureAtlas) {
        if (assetManager.isLoaded(atlas)) {
            return assetManager.get(atlas, TextureAtlas);
        }
        
        return null;
    }

    public static AnimationAtlases getInstance() {
        if (AnimationAtlases.instance == null) {
            AnimationAtlases.instance = new AnimationAtlases();
        }
        return instance;
    }

    /**
     * Attack names carry no _attack part and so equal the move names, while death names end in
     * _death; used for the topsis and chest mobs.
     */
    private static void loadNoAttackAnimations(final TextureAtlas provider, final String s, final String s2, final String s3) {
        loadAllAnimations(provider, s, s2, s3, false, false, false, true, "");
    }

    /**
     * Move, attack and death all resolve to the same plain names, e.g. dog/dog_r, so all three
     * maps receive identical frame lists.
     */
    private static void loadBasicAnimations(final TextureAtlas provider, final String s, final String s2, final String s3) {
        loadAllAnimations(provider, s, s2, s3, false, false, false, false, "");
    }

    /**
     * s is the map key, s2 the atlas folder and s3 the base name; b3 adds _attack to attack names,
     * b4 adds _death to death names, and s4 is an optional second attack suffix, while b and b2
     * are not read. Example: ("NaruWarrior", "tier1/warrior", "warrior_tier1", b3 true, b4 true,
     * s4 "2") gives moves tier1/warrior/warrior_tier1_r, _u, _b, default attack
     * tier1/warrior/warrior_tier1_attack_r, variant tier1/warrior/warrior_tier1_attack2_r and
     * death tier1/warrior/warrior_tier1_death_r.
     */
    private static void loadAllAnimations(final TextureAtlas provider, final String s, final String s2, final String s3, final boolean b, final boolean b2, final boolean b3, final boolean b4,
                                          final String s4) {
        final AnimationAtlases instance = AnimationAtlases.getInstance();
        putAnimationFrames(instance.moveAnimations, s, provider, new String[] { s2 + "/" + s3 + "_r", s2 + "/" + s3 + "_u", s2 + "/" + s3 + "_b" });

        final AnimationAtlases instance2 = AnimationAtlases.getInstance();
        // Stored under variant key "0" of the unit's attack map.
        instance2.putDefaultAnimation(instance2.attackAnimations, s, provider, new String[] { s2 + "/" + s3 + (b3 ? "_attack" : "") + "_r", s2 + "/" + s3 + (b3 ? "_attack" : "") + "_u", s2 + "/" + s3 + (b3 ? "_attack" : "") + "_b" });
        // Callers pass either the literal "" or a non-empty suffix, and only the latter adds
        // variant "1"; e.g. the tier 1 necro with "02" reads tier1/necro/necro_tier1_attack02_r.
        if (s4 != "") {
            instance2.putAnimationVariant(instance2.attackAnimations, s, provider, "1", new String[] { s2 + "/" + s3 + "_attack" + s4 + "_r", s2 + "/" + s3 + "_attack" + s4 + "_u", s2 + "/" + s3 + "_attack" + s4 + "_b" });
        }

        final AnimationAtlases instance3 = AnimationAtlases.getInstance();
        // When b4 is false these names equal the move names, so death reuses the movement frames.
        putAnimationFrames(instance3.deathAnimations, s, provider, new String[] { s2 + "/" + s3 + (b4 ? "_death" : "") + "_r", s2 + "/" + s3 + (b4 ? "_death" : "") + "_u", s2 + "/" + s3 + (b4 ? "_death" : "") + "_b" });
    }

    /**
     * Attack and death both take their suffixes and no second attack is added; used for the
     * skeleton mobs.
     */
    private static void loadAnimations(final TextureAtlas provider, final String s, final String s2, final String s3) {
        loadAllAnimations(provider, s, s2, s3, false, false, true, true, "");
    }

    /**
     * Like loadAnimations but also adds the second attack built from s4; used for the tiered
     * player units.
     */
    private static void loadAnimationsWithSuffix(final TextureAtlas provider, final String s, final String s2, final String s3, final String s4) {
        loadAllAnimations(provider, s, s2, s3, false, false, true, true, s4);
    }

    /**
     * Looks up every name in array, in order, and stores the list of frame lists under map[s][s2],
     * creating the inner map on the first variant for s. findRegions returns all regions sharing a
     * name, ordered by their atlas index, so each inner Array is one animation. A name with no
     * regions prints an error and ends the whole process with status -1, so one misspelled region
     * name stops the game at load time. A repeated s2 for the same s replaces the earlier frames.
     */
    private static void putAnimationGroup(final Map map, final String s, final TextureAtlas provider, final String s2, final String... array) {
        final Array array2 = new Array(3);
        final int n = 0;
        int i = 0;
        while (i < array.length) {
            final String s3 = array[i];
            final Array regions = provider.findRegions(s3);
            if (regions.size == n) {
                System.err.println("Animation not found: " + s3);
                System.exit(-1);
            }
            array2.add(regions);
            ++i;
        }
        // Created once per key so variants "0" and "1" end up in the same inner map.
        if (!map.containsKey(s)) {
            map.put(s, new HashMap());
        }
        ((Map) map.get(s)).put(s2, array2);
    }

    /**
     * Thin wrapper that passes an explicit variant key through to putAnimationGroup.
     */
    private void putAnimationVariant(final Map map, final String s, final TextureAtlas provider, final String s2, final String... array) {
        putAnimationGroup(map, s, provider, s2, array);
    }

    /**
     * Does nothing when provider is null; otherwise stores the frames under variant "0".
     */
    private void putDefaultAnimation(final Map map, final String s, final TextureAtlas provider, final String... array) {
        if (provider != null) {
            putAnimationGroup(map, s, provider, "0", array);
        }
    }

    /**
     * Reads exactly array[0] to array[2], so at least three names are required and any extra ones
     * are ignored. A missing name ends the process exactly as in putAnimationGroup. A second call
     * with the same key replaces the earlier entry.
     */
    private static void putAnimationFrames(final Map map, final String s, final TextureAtlas provider, final String... array) {
        final Array array3;
        final Array array2 = array3 = new Array(3);
        for (int i = 0; i < 3; ++i) {
            final String s2 = array[i];
            final Array regions = provider.findRegions(s2);
            if (regions.size == 0) {
                System.err.println("Animation not found: " + s2);
                System.exit(-1);
            }
            array3.add(regions);
        }
        map.put(s, array2);
    }

    /**
     * Fetches four atlases, then registers every unit from each loaded one; an atlas that is not
     * loaded is skipped along with all its units, leaving their keys absent from the maps. The
     * AtlasSet only carries the four references between these steps.
     */
    public final void loadAll(final AssetManager assetManager) {
        final AtlasSet atlasSet = new AtlasSet(this);
        TextureAtlas naru = (TextureAtlas) getLoadedAsset(assetManager, "characters/characters_naru.atlas", TextureAtlas.class);
        TextureAtlas draxian = (TextureAtlas) getLoadedAsset(assetManager, "characters/characters_draxian.atlas", TextureAtlas.class);
        TextureAtlas mobs = (TextureAtlas) getLoadedAsset(assetManager, "characters/characters_mobs.atlas", TextureAtlas.class);
        TextureAtlas pets = (TextureAtlas) getLoadedAsset(assetManager, "characters/characters_pets.atlas", TextureAtlas.class);
        atlasSet.draxianAtlas = draxian;
        atlasSet.naruAtlas = naru;
        atlasSet.mobsAtlas = mobs;
        atlasSet.petsAtlas = pets;
        
        if (atlasSet.naruAtlas != null) {
            final TextureAtlas provider = atlasSet.naruAtlas;
            loadAnimationsWithSuffix(provider, "NaruWarrior", "tier1/warrior", "warrior_tier1", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier2", "tier2/warrior_t2", "warrior_tier2", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier3", "tier3/warrior_t3", "warrior_tier3", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier4", "tier4/warrior_t4", "warrior_tier4", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier5", "tier5/warrior_t5", "warrior_tier5", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier6", "tier6/warrior_t6", "warrior_tier6", "2");
            loadAnimationsWithSuffix(provider, "NaruWarriorTier7", "tier7/warrior_t7", "warrior_tier7", "2");
            // Attack reuses the move names and death uses _death, with the base name warrior_tier3
            // read under the folder warrior_ultimate, e.g. warrior_ultimate/warrior_tier3_death_r.
            loadAllAnimations(provider, "NaruWarriorUltimate", "warrior_ultimate", "warrior_tier3", false, false, false, true, "");
            final TextureAtlas provider2 = atlasSet.naruAtlas;
            loadAnimationsWithSuffix(provider2, "NaruNecro", "tier1/necro", "necro_tier1", "02");
            loadAnimationsWithSuffix(provider2, "NaruNecroTier2", "tier2/necro_t2", "necro_tier2", "02");
            // From tier 3 up the suffix is "", so these units keep only the default attack "0".
            loadAnimationsWithSuffix(provider2, "NaruNecroTier3", "tier3/necro_t3", "necro_tier3", "");
            loadAnimationsWithSuffix(provider2, "NaruNecroTier4", "tier4/necro_t4", "necro_tier4", "");
            loadAnimationsWithSuffix(provider2, "NaruNecroTier5", "tier5/necro_t5", "necro_tier5", "");
            loadAnimationsWithSuffix(provider2, "NaruNecroTier6", "tier6/necro_t6", "necro_tier6", "");
            loadAnimationsWithSuffix(provider2, "NaruNecroTier7", "tier7/necro_t7", "necro_tier7", "");
            loadAnimationsWithSuffix(provider2, "NaruNecromancerUltimate", "necro_ultimate", "golem", "");
            final TextureAtlas provider3 = atlasSet.naruAtlas;
            loadAnimationsWithSuffix(provider3, "NaruLancer", "tier1/lancer", "lancer_tier1", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier2", "tier2/lancer_t2", "lancer_tier2", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier3", "tier3/lancer_t3", "lancer_tier3", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier4", "tier4/lancer_t4", "lancer_tier4", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier5", "tier5/lancer_t5", "lancer_tier5", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier6", "tier6/lancer_t6", "lancer_tier6", "");
            loadAnimationsWithSuffix(provider3, "NaruLancerTier7", "tier7/lancer_t7", "lancer_tier7", "");
            // Move and attack read lancer_ultimate/lancer_r, _u, _b, and death reads
            // lancer_ultimate/lancer_death_r, _u, _b.
            loadAllAnimations(provider3, "LancerOrbe", "lancer_ultimate", "lancer", false, false, false, true, "");
        }
        if (atlasSet.draxianAtlas != null) {
            final TextureAtlas provider4 = atlasSet.draxianAtlas;
            loadAnimationsWithSuffix(provider4, "DraxianKnight", "tier1/knight", "knight_tier1", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier2", "tier2/knight_t2", "knight_tier2", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier3", "tier3/knight_t3", "knight_tier3", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier4", "tier4/knight_t4", "knight_tier4", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier5", "tier5/knight_t5", "knight_tier5", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier6", "tier6/knight_t6", "knight_tier6", "2");
            loadAnimationsWithSuffix(provider4, "DraxianKnightTier7", "tier7/knight_t7", "knight_tier7", "2");
            // Attack and death take their suffixes under knight_ultimate, e.g.
            // knight_ultimate/dragon_attack_r, with no second attack.
            loadAnimationsWithSuffix(provider4, "DraxianKnightUltimate", "knight_ultimate", "dragon", "");
            final TextureAtlas provider5 = atlasSet.draxianAtlas;
            loadAnimationsWithSuffix(provider5, "DaxianPaladin", "tier1/paladin", "pala_tier1", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier2", "tier2/paladin_t2", "pala_tier2", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier3", "tier3/paladin_t3", "pala_tier3", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier4", "tier4/paladin_t4", "pala_tier4", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier5", "tier5/paladin_t5", "pala_tier5", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier6", "tier6/paladin_t6", "pala_tier6", "2");
            loadAnimationsWithSuffix(provider5, "DaxianPaladinTier7", "tier7/paladin_t7", "pala_tier7", "2");
            final TextureAtlas provider6 = atlasSet.draxianAtlas;
            // Archers get suffixed attack and death frames but only the default attack variant.
            loadAnimationsWithSuffix(provider6, "DraxianArcher", "tier1/archer", "archer_tier1", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier2", "tier2/archer_t2", "archer_tier2", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier3", "tier3/archer_t3", "archer_tier3", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier4", "tier4/archer_t4", "archer_tier4", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier5", "tier5/archer_t5", "archer_tier5", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier6", "tier6/archer_t6", "archer_tier6", "");
            loadAnimationsWithSuffix(provider6, "DraxianArcherTier7", "tier7/archer_t7", "archer_tier7", "");
        }
        if (atlasSet.mobsAtlas != null) {
            final TextureAtlas provider7 = atlasSet.mobsAtlas;
            // Skeleton units read suffixed attack and death names, e.g.
            // skeleton/pala/skeleton_pala_attack_r.
            loadAnimations(provider7, "NSHealer", "skeleton/pala", "skeleton_pala");
            loadAnimations(provider7, "NSRange", "skeleton/archer", "skeleton_archer");
            loadAnimations(provider7, "NSMelee", "skeleton/warrior", "skeleton_warrior");
            loadNoAttackAnimations(provider7, "YellowTopsis", "yellowtopsis", "yellowtopsis");
            loadNoAttackAnimations(provider7, "BlueTopsis", "bluetopsis", "bluetopsis");
            loadNoAttackAnimations(provider7, "BlueTopsis", "bluetopsis", "bluetopsis");
            loadNoAttackAnimations(provider7, "Chest", "chest", "chest");
        }
        if (atlasSet.petsAtlas != null) {
            final TextureAtlas provider8 = atlasSet.petsAtlas;
            // Pets share one set of names across all three maps, built from folder and base name.
            loadBasicAnimations(provider8, "bird", "bird", "bird");
            loadBasicAnimations(provider8, "centaur", "centaur", "centaur");
            loadBasicAnimations(provider8, "chipmunk", "chipmunk", "chipmunk");
            loadBasicAnimations(provider8, "deer", "deer", "deer");
            loadBasicAnimations(provider8, "dog", "dog", "dog");
            loadBasicAnimations(provider8, "dragon", "dragon", "dragon");
            loadBasicAnimations(provider8, "drone", "drone", "drone");
            loadBasicAnimations(provider8, "eagle", "eagle", "eagle");
            loadBasicAnimations(provider8, "fenix", "fenix", "fenix");
            loadBasicAnimations(provider8, "frog", "frog", "frog");
            loadBasicAnimations(provider8, "gargoyle", "gargoyle", "gargoyle");
            loadBasicAnimations(provider8, "giraffe", "giraffe", "giraffe");
            loadBasicAnimations(provider8, "horse", "horse", "horse");
            loadBasicAnimations(provider8, "Hummingbird", "Hummingbird", "hummingbird");
            loadBasicAnimations(provider8, "jellyfish", "jellyfish", "jellyfish");
            loadBasicAnimations(provider8, "lion", "lion", "lion");
            loadBasicAnimations(provider8, "octopus", "octopus", "octopus");
            loadBasicAnimations(provider8, "panda", "panda", "panda");
            loadBasicAnimations(provider8, "pig", "pig", "pig");
            loadBasicAnimations(provider8, "pinguin", "pinguin", "pinguin");
            loadBasicAnimations(provider8, "rabbit", "rabbit", "rabbit");
            loadBasicAnimations(provider8, "robot", "robot", "robot");
            loadBasicAnimations(provider8, "unicorn", "unicorn", "unicorn");
            // Region lookups match names exactly, so the folder is spelled Wildboar here while the
            // key and base name stay lowercase.
            loadBasicAnimations(provider8, "wildboar", "Wildboar", "wildboar");
            loadBasicAnimations(provider8, "yellowrobot", "yellowrobot", "yellowrobot");
            loadBasicAnimations(provider8, "hopicart", "hopicart", "hopicart");
            loadBasicAnimations(provider8, "blue", "blue", "blue");
            loadBasicAnimations(provider8, "red", "red", "red");
            loadBasicAnimations(provider8, "chicken", "chicken", "chicken");
        }
        
    }
}
