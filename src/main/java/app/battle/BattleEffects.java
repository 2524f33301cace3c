/*
 * Static toolkit for the battle client. It builds and hands out pooled particle effects and unit
 * animations, and turns the server's binary packet stream and JSON messages into GameController
 * and BattleWorld calls. It also builds small outgoing byte packets and maps numeric ids to asset
 * names, lights, fonts and colours. initEffectPools must run before any obtain method, and
 * setScale before the button factories, because both fill static state that starts null or zero.
 * Obtained effects go into activeEffects, which updateEffects advances, or into spellEffects and
 * skillEffects, which freeSpellEffect and freeSkillEffect return to their pools. Instances carry
 * only an OpenGL blend-factor pair for applyBlend.
 */
package app.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.connection.CharacterData;
import com.peltanex.littlewarbattles.connection.FlaggedRecord;
import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.connection.StringDecoder;
import com.peltanex.littlewarbattles.controllers.GameController;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.ChatMuteManager;
import com.peltanex.littlewarbattles.model.Kill;
import com.peltanex.littlewarbattles.model.PathStepTwo;
import com.peltanex.littlewarbattles.model.PingTracker;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.effects.ColorCyclingParticle;
import com.peltanex.littlewarbattles.model.effects.EmptyLightEffect;
import com.peltanex.littlewarbattles.model.effects.OrbitingParticle;
import com.peltanex.littlewarbattles.model.effects.ParticleControl;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.item.ItemData;
import com.peltanex.littlewarbattles.model.item.ItemHelper;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.model.item.WorldDrop;
import com.peltanex.littlewarbattles.model.leaderboard.Leaderboard;
import com.peltanex.littlewarbattles.model.spells.SpellArcherTier0;
import com.peltanex.littlewarbattles.model.spells.SpellArcherTier1;
import com.peltanex.littlewarbattles.model.spells.SpellArcherTier2;
import com.peltanex.littlewarbattles.model.spells.SpellArcherTier3;
import com.peltanex.littlewarbattles.model.spells.SpellBlackScarab;
import com.peltanex.littlewarbattles.model.spells.SpellCannibalFighter;
import com.peltanex.littlewarbattles.model.spells.SpellCannibalRanger;
import com.peltanex.littlewarbattles.model.spells.SpellCannibalShaman;
import com.peltanex.littlewarbattles.model.spells.SpellCarnivorousPlant;
import com.peltanex.littlewarbattles.model.spells.SpellCuepi;
import com.peltanex.littlewarbattles.model.spells.SpellData;
import com.peltanex.littlewarbattles.model.spells.SpellDemoniacArcher;
import com.peltanex.littlewarbattles.model.spells.SpellDemoniacArcherTier2;
import com.peltanex.littlewarbattles.model.spells.SpellDemoniacPitlord;
import com.peltanex.littlewarbattles.model.spells.SpellDemoniacWarrior;
import com.peltanex.littlewarbattles.model.spells.SpellDemoniacWarriorTier2;
import com.peltanex.littlewarbattles.model.spells.SpellEvilmush;
import com.peltanex.littlewarbattles.model.spells.SpellEye;
import com.peltanex.littlewarbattles.model.spells.SpellFlyZika;
import com.peltanex.littlewarbattles.model.spells.SpellFrozenGolem;
import com.peltanex.littlewarbattles.model.spells.SpellFuryTiger;
import com.peltanex.littlewarbattles.model.spells.SpellGorilla;
import com.peltanex.littlewarbattles.model.spells.SpellHairySpider;
import com.peltanex.littlewarbattles.model.spells.SpellHopi;
import com.peltanex.littlewarbattles.model.spells.SpellKingHopi;
import com.peltanex.littlewarbattles.model.spells.SpellKnightDragonFire;
import com.peltanex.littlewarbattles.model.spells.SpellKnightTier0;
import com.peltanex.littlewarbattles.model.spells.SpellKnightTier1;
import com.peltanex.littlewarbattles.model.spells.SpellKnightTier2;
import com.peltanex.littlewarbattles.model.spells.SpellKnightTier3;
import com.peltanex.littlewarbattles.model.spells.SpellLancerOrbe;
import com.peltanex.littlewarbattles.model.spells.SpellLancerTier0;
import com.peltanex.littlewarbattles.model.spells.SpellLancerTier1;
import com.peltanex.littlewarbattles.model.spells.SpellLancerTier2;
import com.peltanex.littlewarbattles.model.spells.SpellLancerTier3;
import com.peltanex.littlewarbattles.model.spells.SpellMagicmush;
import com.peltanex.littlewarbattles.model.spells.SpellNaruGuard;
import com.peltanex.littlewarbattles.model.spells.SpellNecromancerGolemSmash;
import com.peltanex.littlewarbattles.model.spells.SpellNecromancerTier0;
import com.peltanex.littlewarbattles.model.spells.SpellNecromancerTier1;
import com.peltanex.littlewarbattles.model.spells.SpellNecromancerTier2;
import com.peltanex.littlewarbattles.model.spells.SpellNecromancerTier3;
import com.peltanex.littlewarbattles.model.spells.SpellPaladinTier0;
import com.peltanex.littlewarbattles.model.spells.SpellPaladinTier1;
import com.peltanex.littlewarbattles.model.spells.SpellPaladinTier2;
import com.peltanex.littlewarbattles.model.spells.SpellPaladinTier3;
import com.peltanex.littlewarbattles.model.spells.SpellQuilter;
import com.peltanex.littlewarbattles.model.spells.SpellQuilterTier1;
import com.peltanex.littlewarbattles.model.spells.SpellSpider;
import com.peltanex.littlewarbattles.model.spells.SpellTrent;
import com.peltanex.littlewarbattles.model.spells.SpellTrentTier2;
import com.peltanex.littlewarbattles.model.spells.SpellVenesa;
import com.peltanex.littlewarbattles.model.spells.SpellWarriorTier0;
import com.peltanex.littlewarbattles.model.spells.SpellWarriorTier1;
import com.peltanex.littlewarbattles.model.spells.SpellWarriorTier2;
import com.peltanex.littlewarbattles.model.spells.SpellWarriorTier3;
import com.peltanex.littlewarbattles.model.shop.Broker;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.Quantity;
import com.peltanex.littlewarbattles.model.shop.Receipt;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.TileAnimation;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.animation.AnimationSwitcher;
import com.peltanex.littlewarbattles.animation.LoopAnimationSet;
import com.peltanex.littlewarbattles.animation.TimedUnitAnimation;
import com.peltanex.littlewarbattles.animation.UnitAnimation;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.assets2.AtlasRegionProvider;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.championselect.DefaultValueMap;
import com.peltanex.littlewarbattles.hud.messages.GameInformationManager;
import com.peltanex.littlewarbattles.maprender.MapConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BattleEffects {
    /**
     * Raw maps shared with buildAnimations: regions is read by Integer frame id to get atlas
     * regions, and animations and animationDurations are written under the tile-animation key.
     * This class never creates them, so callers must assign all three before buildAnimations runs
     * or it throws NullPointerException.
     */
    public static HashMap regions;
    public static HashMap animations;
    public static HashMap animationDurations;
    /**
     * Size unit for the button factories; it stays 0, and the buttons come out zero-sized, until
     * setScale is called.
     */
    private static float scale;
    /**
     * Effects handed out by obtainSpellEffect; freeSpellEffect frees one to its pool and drops it
     * from here, matching by identity. updateEffects does not touch this array.
     */
    private static Array<ParticleEffectPool.PooledEffect> spellEffects;
    /**
     * Effects handed out by obtainSkillEffect, with the same free-and-remove contract through
     * freeSkillEffect.
     */
    private static Array<ParticleEffectPool.PooledEffect> skillEffects;
    /**
     * Effects from the fixed single-purpose pools (blood, status, level-up, life, addons);
     * updateEffects advances every entry and removeEffect detaches one without freeing it.
     */
    private static Array<ParticleEffectPool.PooledEffect> activeEffects;
    /**
     * Single-purpose pools filled by initEffectPools; each matching obtain method draws from one
     * and registers the result in activeEffects. They stay null until initEffectPools runs.
     */
    private static ParticleEffectPool bloodPool;
    private static ParticleEffectPool levelUpPool;
    private static ParticleEffectPool lifePool;
    private static ParticleEffectPool stunPool;
    private static ParticleEffectPool salvagePool;
    private static ParticleEffectPool burnPool;
    private static ParticleEffectPool madnessPool;
    private static ParticleEffectPool reflectPool;
    private static ParticleEffectPool crownPool;
    private static ParticleEffectPool helmPool;
    private static ParticleEffectPool skullPool;
    private static ParticleEffectPool gladiatorPool;
    /**
     * Cast-effect pools keyed by the fully qualified name of a spell class, so lookups must pass
     * Class.getName() of exactly that class.
     */
    private static HashMap<String, ParticleEffectPool> spellEffectPools;
    /**
     * Second keyed set read by obtainSkillEffect, with the same class-name keys; only the ten
     * spell classes registered in initEffectPools have an entry here.
     */
    private static HashMap<String, ParticleEffectPool> spellHitPools;
    /**
     * Scenery effect pools keyed by plain effect name, read by obtainEnvironmentEffect.
     */
    private static HashMap<String, ParticleEffectPool> environmentPools;
    /**
     * GL blend factors fixed at construction and passed as-is by applyBlend.
     */
    private int srcFactor;
    private int dstFactor;

    /**
     * Stores the pair unchanged; they go straight to glBlendFunc, so they must be valid GL
     * blend-factor constants.
     */
    public BattleEffects(int srcFactor, int dstFactor) {
        this.srcFactor = srcFactor;
        this.dstFactor = dstFactor;
    }

    /**
     * Shrinks value by the levelFactor fraction: level 20 gives factor 0.174, so 100 becomes 82.6;
     * level 0 leaves the value unchanged.
     */
    public static float reduceByLevel(float value, int level) {
        return value - levelFactor(level) * value;
    }

    /**
     * Picks one uniform font scale that fits the label's text in width by height. Text width is
     * estimated as character count times the width of glyph 'X'. Example: 10 characters with 'X'
     * 20 wide give 200, so width 100 times widthFactor 0.8 gives widthScale 0.4. Height 50 times
     * heightFactor 0.5 over lineHeight 25 gives 1.0, so 0.4 is applied and returned.
     */
    public static float fitLabelScale(Label label, float width, float height, float widthFactor, float heightFactor) {
        float fontScale;
        // Breaking out of this labelled block skips setFontScale and reaches the final return of
        // 0, leaving the label's scale untouched.
        label27:
        {
            // Empty text makes textWidth 0, so widthScale becomes infinite for a positive width
            // and the height scale wins the comparison below.
            float textWidth = label.getText().length() * label.getStyle().font.getData().getGlyph('X').width;
            float lineHeight = label.getStyle().font.getLineHeight();
            float heightScale = height * heightFactor / lineHeight;
            float widthScale = width * widthFactor / textWidth;
            // Taking the smaller scale keeps the text inside both the width and the height limit.
            if(heightScale < widthScale) {
                fontScale = heightScale;
            } else {
                fontScale = widthScale;
            }

            // fall back to the larger scale when the smaller one is zero
            if(fontScale == 0.0F) {
                if(heightScale < widthScale) {
                    fontScale = widthScale;
                } else {
                    fontScale = heightScale;
                }

                // Both scales are zero, for example when width and height are both 0, so there is
                // nothing usable to apply.
                if(fontScale == 0.0F) {
                    break label27;
                }
            }

            label.setFontScale(fontScale);
            return fontScale;
        }

        return 0.0F;
    }

    /**
     * Width over height of the drawable's minimum size; a zero minimum height gives infinity or
     * NaN under float division.
     */
    public static float aspectRatio(Drawable drawable) {
        return drawable.getMinWidth() / drawable.getMinHeight();
    }

    /**
     * Returns height divided by width, so callers multiply a width by it to get the matching
     * height: a region 40 wide and 20 tall gives 0.5. The region is looked up twice by name in the
     * skin.
     */
    public static float regionAspectRatio(String regionName, Skin skin) {
        return (float)skin.getRegion(regionName).getRegionHeight() / (float)skin.getRegion(regionName).getRegionWidth();
    }

    // little-endian 16-bit value, sign-extended when the high bit is set
    public static int readShort(char low, char high) {
        // Example: low 0x34 and high 0x12 give 0x1234 = 4660. With low 0xFE and high 0xFF, bit 7
        // of high is set, so the OR with 0xFFFF0000 yields -2. Only the low 8 bits of low are ever
        // used.
        int positive;
        if((high & 128) == 0) {
            positive = 1;
        } else {
            positive = 0;
        }

        int result;
        if(positive != 0) {
            result = (low & 255) + high * 256;
        } else {
            result = (low & 255) + (high & 255) * 256 | 0xFFFF0000;
        }

        return result;
    }

    /**
     * Assembles four bytes little-endian, byte0 lowest, each masked to 8 bits so higher char bits
     * are ignored. Bytes 0x01,0x00,0x00,0x00 give 1, and any byte3 of 0x80 or above makes the
     * result negative.
     */
    public static int readInt(char byte0, char byte1, char byte2, char byte3) {
        return 0 | (byte3 & 255) << 24 | (byte2 & 255) << 16 | (byte1 & 255) << 8 | byte0 & 255;
    }

    /**
     * Loads folder/effectName with its images resolved from the same internal folder and scales it
     * once. The result becomes the template from which every pooled copy is made. initialCapacity
     * copies are created up front; max bounds how many freed effects the pool keeps, not how many
     * can be obtained at once.
     */
    private static ParticleEffectPool createEffectPool(String effectName, String folder, float effectScale, int initialCapacity, int max) {
        ParticleEffect effect = new ParticleEffect();
        // Gdx.files must be available, so this only works after the libGDX application has
        // started.
        effect.load(Gdx.files.internal(folder + "/" + effectName), Gdx.files.internal(folder));
        effect.scaleEffect(effectScale);
        return new ParticleEffectPool(effect, initialCapacity, max);
    }

    /**
     * Uses three skin states and sizes the button 1.3 × scale wide, with the height keeping the
     * CancelButtonUp region's proportions. It depends on setScale having been called first.
     */
    public static Button createCancelButton(Skin skin) {
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("CancelButtonUp");
        style.over = skin.getDrawable("CancelButtonOver");
        style.down = skin.getDrawable("CancelButtonDown");
        Button button = new Button(style);
        button.setZIndex(100000);
        button.setSize(1.3F * scale, 1.3F * scale * regionAspectRatio("CancelButtonUp", skin));
        return button;
    }

    /**
     * Maps classType 14 and 15 onto icon classes 3 and 4, and buckets level into 1 (below 10), 2
     * (10 to 24) or 3 (25 and up). Both are then concatenated into the drawable name. Example:
     * classType 14 at level 30 gives RankChar33, and classType 2 at level 5 gives RankChar21. A
     * drawable missing from the skin makes the lookup fail.
     */
    public static Drawable rankIcon(int classType, int level, Skin skin) {
        int iconClass = classType;
        if(classType == 14) {
            iconClass = 3;
        } else {
            iconClass = classType;
            if(classType == 15) {
                iconClass = 4;
            }
        }

        if(level >= 10) {
            if(level < 25) {
                level = 2;
            } else if(level >= 25) {
                level = 3;
            } else {
                level = 1;
            }
        } else {
            level = 1;
        }

        return skin.getDrawable("RankChar" + iconClass + level);
    }

    /**
     * Reads the id from bytes 1–2 via readShort, mapId from byte 3 masked to 0–255, and classType
     * raw from byte 4; byte 0 is not read. The array needs at least five elements or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static CharacterData parseCharacterInfo(char[] packet) {
        char low = packet[1];
        char high = packet[2];
        int mapId = packet[3] & 255;
        char classType = packet[4];
        int id = readShort(low, high);
        Logger2.getInstance().log("id recieved: " + id + " mapId: " + mapId + " classtype: " + (int) classType);
        return new CharacterData(id, mapId, classType);
    }

    /**
     * Tier 0 uses the bare class name and tier n (1–6) appends TierN+1, so classType 2 at tier 3
     * gives NaruLancerTier4, which then goes to buildAnimation. A classType outside 0–5 or a tier
     * outside 0–6 throws an unchecked exception through sneakyThrow; the message reports only the
     * class type, even for a bad tier.
     */
    public static AnimationSource getCharacterAnimation(int classType, int tier) {
        String name;
        if(classType == 0) {
            if(tier == 0) {
                name = "NaruWarrior";
            } else if(tier == 1) {
                name = "NaruWarriorTier2";
            } else if(tier == 2) {
                name = "NaruWarriorTier3";
            } else if(tier == 3) {
                name = "NaruWarriorTier4";
            } else if(tier == 4) {
                name = "NaruWarriorTier5";
            } else if(tier == 5) {
                name = "NaruWarriorTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "NaruWarriorTier7";
            }
        } else if(classType == 1) {
            if(tier == 0) {
                name = "NaruNecro";
            } else if(tier == 1) {
                name = "NaruNecroTier2";
            } else if(tier == 2) {
                name = "NaruNecroTier3";
            } else if(tier == 3) {
                name = "NaruNecroTier4";
            } else if(tier == 4) {
                name = "NaruNecroTier5";
            } else if(tier == 5) {
                name = "NaruNecroTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "NaruNecroTier7";
            }
        } else if(classType == 2) {
            if(tier == 0) {
                name = "NaruLancer";
            } else if(tier == 1) {
                name = "NaruLancerTier2";
            } else if(tier == 2) {
                name = "NaruLancerTier3";
            } else if(tier == 3) {
                name = "NaruLancerTier4";
            } else if(tier == 4) {
                name = "NaruLancerTier5";
            } else if(tier == 5) {
                name = "NaruLancerTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "NaruLancerTier7";
            }
        } else if(classType == 3) {
            if(tier == 0) {
                name = "DraxianKnight";
            } else if(tier == 1) {
                name = "DraxianKnightTier2";
            } else if(tier == 2) {
                name = "DraxianKnightTier3";
            } else if(tier == 3) {
                name = "DraxianKnightTier4";
            } else if(tier == 4) {
                name = "DraxianKnightTier5";
            } else if(tier == 5) {
                name = "DraxianKnightTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "DraxianKnightTier7";
            }
        } else if(classType == 4) {
            if(tier == 0) {
                name = "DaxianPaladin";
            } else if(tier == 1) {
                name = "DaxianPaladinTier2";
            } else if(tier == 2) {
                name = "DaxianPaladinTier3";
            } else if(tier == 3) {
                name = "DaxianPaladinTier4";
            } else if(tier == 4) {
                name = "DaxianPaladinTier5";
            } else if(tier == 5) {
                name = "DaxianPaladinTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "DaxianPaladinTier7";
            }
        } else {
            // Only classType 5 reaches the archer names; every other unmatched value throws here.
            if(classType != 5) {
                throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
            }

            if(tier == 0) {
                name = "DraxianArcher";
            } else if(tier == 1) {
                name = "DraxianArcherTier2";
            } else if(tier == 2) {
                name = "DraxianArcherTier3";
            } else if(tier == 3) {
                name = "DraxianArcherTier4";
            } else if(tier == 4) {
                name = "DraxianArcherTier5";
            } else if(tier == 5) {
                name = "DraxianArcherTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
                }

                name = "DraxianArcherTier7";
            }
        }

        // The chosen name must be a key in every AnimationAtlases map that buildAnimation reads.
        return buildAnimation(name);
    }

    /**
     * Always plays the legendary sound regardless of distance, and finds the icon by the
     * rarity-normalized item name rather than by item type. itemType is only printed, and the
     * final WorldDrop flag is fixed at false.
     */
    public static Droppable createLegendaryDrop(int dropId, int itemType, String itemName, float x, float y) {
        System.out.println("DropFactory: item type: " + itemType);
        System.out.println("DropFactory: item dropeado: " + itemName);
        SoundManagerGame.getInstance().playSoundDropLegend();
        TextureRegion region = AtlasRegionProvider.getInstance().findRegion(ItemHelper.normalizeRarity(itemName));
        // The label font always comes from the legendary branch of fontForRarity.
        return new WorldDrop(dropId, x, y, itemName, region, AnimationAtlases.getInstance().slotRegion3, AnimationAtlases.getInstance().slotRegion8, fontForRarity("legendary"), false);
    }

    /**
     * Plays a rarity-specific drop sound only when GameUtils.isWithinRange places the drop within
     * 110 of the local player; unknown rarities get the plain sound. The icon key comes from
     * ItemHelper.getItemKey(itemType, rarity) and the label font from fontForRarity, and flag
     * passes through to WorldDrop. player must be non-null because its position is read before
     * anything else.
     */
    public static Droppable createDrop(int dropId, int itemType, String rarity, String itemName, float x, float y, boolean flag, PlayerLocal player) {
        System.out.println("DropFactory: item type: " + itemType);
        System.out.println("DropFactory: item dropeado: " + itemName);
        if(GameUtils.isWithinRange(110.0F, x, y, player.getX(), player.getY())) {
            if(rarity.equals("rare")) {
                SoundManagerGame.getInstance().playSoundDropRare();
            } else if(rarity.equals("legendary")) {
                SoundManagerGame.getInstance().playSoundDropLegend();
            } else {
                SoundManagerGame.getInstance().playSoundDrop();
            }
        }

        TextureRegion region = AtlasRegionProvider.getInstance().findRegion(ItemHelper.getItemKey(itemType, rarity));
        return new WorldDrop(dropId, x, y, itemName, region, AnimationAtlases.getInstance().slotRegion3, AnimationAtlases.getInstance().slotRegion8, fontForRarity(rarity), flag);
    }

    /**
     * Returns a light for the given id: -1 gives an EmptyLightEffect, 12 a ColorCyclingParticle,
     * and other known ids an OrbitingParticle. An unknown id is logged and yields null, so callers
     * must check. Ids 0, 1 and 4–16 centre on the middle of the x, y, width, height box; ids 2, 3
     * and 17–29 use x and y directly and ignore width and height.
     */
    public static ParticleControl createLight(GameContext context, float x, float y, float width, float height, int lightId) {
        Object light;
        if(lightId == -1) {
            light = new EmptyLightEffect();
        } else if(lightId == 0) {
            light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 190.0F, 190.0F, 0.02F, 0.01F, new Color(0.3F, 0.3F, 0.3F, 1.0F), 0.0F);
        } else if(lightId == 1) {
            light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 190.0F, 190.0F, 0.05F, 0.01F, new Color(0.9F, 0.9F, 1.0F, 1.0F), 0.0F);
        } else if(lightId == 2) {
            light = new OrbitingParticle(context, x, y, 10.0F, 10.0F, 0.1F, 0.1F, new Color(1.0F, 1.0F, 1.0F, 0.4F), 0.1F);
        } else if(lightId != 17 && lightId != 28) {
            if(lightId == 29) {
                light = new OrbitingParticle(context, x, y, 15.0F, 15.0F, 0.1F, 0.1F, new Color(1.0F, 0.0F, 0.0F, 1.0F), 0.1F);
            } else if(lightId == 19) {
                light = new OrbitingParticle(context, x, y, 15.0F, 15.0F, 0.1F, 0.1F, new Color(1.0F, 0.5F, 0.0F, 1.0F), 0.1F);
            } else if(lightId == 18) {
                light = new OrbitingParticle(context, x, y, 25.0F, 25.0F, 0.1F, 0.1F, new Color(0.0F, 0.0F, 1.0F, 1.0F), 0.1F);
            } else if(lightId == 20) {
                light = new OrbitingParticle(context, x, y, 30.0F, 30.0F, 0.05F, 0.01F, new Color(0.0F, 1.0F, 0.0F, 0.5F), 0.1F);
            } else if(lightId == 23) {
                light = new OrbitingParticle(context, x, y, 40.0F, 40.0F, 0.05F, 0.01F, new Color(0.0F, 1.0F, 0.0F, 0.5F), 0.1F);
            } else if(lightId == 24) {
                light = new OrbitingParticle(context, x, y, 40.0F, 40.0F, 0.05F, 0.01F, new Color(1.0F, 0.0F, 0.0F, 0.5F), 0.1F);
            } else if(lightId == 22) {
                light = new OrbitingParticle(context, x, y, 40.0F, 40.0F, 0.05F, 0.01F, new Color(1.0F, 0.84F, 0.0F, 0.3F), 0.1F);
            } else if(lightId == 21) {
                light = new OrbitingParticle(context, x, y, 30.0F, 30.0F, 0.05F, 0.01F, new Color(0.0F, 0.0F, 1.0F, 0.5F), 0.05F);
            } else if(lightId == 25) {
                light = new OrbitingParticle(context, x, y, 30.0F, 30.0F, 0.05F, 0.01F, new Color(1.0F, 0.0F, 0.0F, 0.5F), 0.05F);
            } else if(lightId == 26) {
                // Ids 26 and 27 build lights with identical parameters.
                light = new OrbitingParticle(context, x, y, 30.0F, 30.0F, 0.05F, 0.01F, new Color(1.0F, 0.84F, 0.0F, 0.5F), 0.025F);
            } else if(lightId == 27) {
                light = new OrbitingParticle(context, x, y, 30.0F, 30.0F, 0.05F, 0.01F, new Color(1.0F, 0.84F, 0.0F, 0.5F), 0.025F);
            } else if(lightId == 3) {
                light = new OrbitingParticle(context, x, y, 25.0F, 25.0F, 0.05F, 0.01F, new Color(1.0F, 1.0F, 1.0F, 0.15F), 0.05F);
            } else if(lightId == 4) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 100.0F, 200.0F, 0.005F, 0.0F, new Color(0.0F, 0.3F, 1.0F, 0.8F), 0.01F);
            } else if(lightId == 5) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 100.0F, 200.0F, 0.1F, 0.1F, new Color(0.0F, 0.0F, 0.8F, 0.8F), 0.2F);
            } else if(lightId == 6) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 100.0F, 200.0F, 0.1F, 0.1F, new Color(0.8F, 0.0F, 0.0F, 0.8F), 0.2F);
            } else if(lightId == 7) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 100.0F, 200.0F, 0.05F, 0.0F, new Color(Color.ORANGE), 0.01F);
            } else if(lightId == 8) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 250.0F, 250.0F, 0.05F, 0.0F, new Color(Color.PURPLE), 0.01F);
            } else if(lightId == 9) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 250.0F, 250.0F, 0.05F, 0.0F, new Color(Color.SKY), 0.01F);
            } else if(lightId == 10) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 250.0F, 250.0F, 0.05F, 0.0F, new Color(Color.LIME), 0.01F);
            } else if(lightId == 11) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 250.0F, 250.0F, 0.05F, 0.0F, new Color(1.0F, 1.0F, 0.5F, 0.55F), 0.01F);
            } else if(lightId == 12) {
                // Three copied colours the particle cycles through; copies keep the shared Color
                // constants from being altered.
                ArrayList colors = new ArrayList();
                colors.add(new Color(Color.YELLOW));
                colors.add(new Color(Color.PINK));
                colors.add(new Color(Color.SKY));
                light = new ColorCyclingParticle(context, x + width / 2.0F, y + height / 2.0F, 40.0F, 100.0F, 0.05F, 0.0F, colors, 0.01F);
            } else if(lightId == 13) {
                // light briefly holds a Color: purple and gray are each copied, halved and then
                // summed into an even mix before being replaced by the particle that uses it.
                // Because mul and add work in place, the copies keep the library constants
                // unchanged.
                light = (new Color(Color.PURPLE)).mul(0.5F).add((new Color(Color.GRAY)).mul(0.5F));
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 40.0F, 100.0F, 0.05F, 0.0F, (Color)light, 0.01F);
            } else if(lightId == 14) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 50.0F, 120.0F, 0.05F, 0.04F, new Color(1.0F, 1.0F, 0.75F, 0.55F), 0.0F);
            } else if(lightId == 15) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 60.0F, 140.0F, 0.05F, 0.0F, new Color(Color.PURPLE), 0.01F);
            } else if(lightId == 16) {
                light = new OrbitingParticle(context, x + width / 2.0F, y + height / 2.0F, 50.0F, 120.0F, 0.05F, 0.0F, new Color(Color.CYAN), 0.01F);
            } else {
                // Unknown id: logged, and null goes back to the caller.
                Logger2.getInstance().log("Unrecognized light id: " + lightId);
                light = null;
            }
        } else {
            light = new OrbitingParticle(context, x, y, 15.0F, 15.0F, 0.1F, 0.1F, new Color(0.0F, 1.0F, 0.0F, 1.0F), 0.1F);
        }

        return (ParticleControl)light;
    }

    /**
     * Creates a new StringDecoder for each call and returns its decode result.
     */
    public static String decodeText(String text) {
        return (new StringDecoder(text)).decode();
    }

    /**
     * Appends the separator before every item except the first. Example: [a, b, c] with ", " gives
     * "a, b, c", and an empty collection gives an empty string.
     */
    public static String joinWithSeparator(Collection items, String separator) {
        com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder();
        int count = 0;

        for(Iterator iterator = items.iterator(); iterator.hasNext(); ++count) {
            Object item = iterator.next();
            if(count > 0) {
                builder.append(separator);
            }

            builder.append(item);
        }

        return builder.toString();
    }

    /**
     * Must be called before createCancelButton or createMuteButton, which size their buttons from
     * this value.
     */
    public static void setScale(float newScale) {
        scale = newScale;
    }

    /**
     * Removes by identity only; the effect is not freed back to its pool, so the caller stays
     * responsible for it.
     */
    public static void removeEffect(ParticleEffectPool.PooledEffect effect) {
        activeEffects.removeValue(effect, true);
    }

    /**
     * Font scale comes from GameUtils helpers applied to 1.0. The bounds copy the widget's size
     * and shift its origin by fractions of that size, so offsetX 0.1 on a 200-wide widget moves
     * the label 20 to the right. Alignment 1 is libGDX Align.center.
     */
    public static void layoutLabel(Label label, Widget widget, float unused, float widthScale, float heightScale, float offsetX, float offsetY) {
        label.setFontScaleX(GameUtils.scaleToWidth(1.0F, widthScale));
        label.setFontScaleY(GameUtils.scaleToHeight(1.0F, heightScale));
        label.setBounds(widget.getX() + offsetX * widget.getWidth(), widget.getY() + offsetY * widget.getHeight(), widget.getWidth(), widget.getHeight());
        label.setAlignment(1);
    }

    /**
     * Wraps the message's data node in a Leaderboard and hands it to the controller.
     */
    private static void processRankList(GameController controller, JsonValue message) {
        Logger2.getInstance().log("processRankList" + message);
        controller.showLeaderboard(new Leaderboard(message.get("data")));
    }

    /**
     * Dispatches a JSON server message on its string opcode to the controller, the world or a
     * singleton manager. Chat (2) and broadcast (21) are dropped when ChatMuteManager reports the
     * sender muted. Opcodes 15 and 40 both show the rank list, 32 and 34 both go through
     * processItemList, and 25 is ignored. Any unrecognized opcode does nothing, and missing keys
     * surface as exceptions from the JsonValue getters.
     */
    public static void handleServerMessage(GameController controller, JsonValue message, BattleWorld world) {
        String opcode = message.getString("opcode");
        String name;
        String text;
        if(opcode.equals("2")) {
            name = message.getString("name");
            text = message.getString("msg");
            int id = message.getInt("id");
            if(ChatMuteManager.getInstance().isMuted(name)) {
                Logger2.getInstance().log("ignoring chat from " + name);
            } else {
                // Chat goes both to an in-world label tied to the sender id and to the chat log.
                world.showLabel(text, name, id);
                controller.showChatMessage(text, name);
            }
        } else if(opcode.equals("21")) {
            name = message.getString("name");
            text = message.getString("msg");
            if(ChatMuteManager.getInstance().isMuted(name)) {
                Logger2.getInstance().log("ignoring chat from " + name);
            } else {
                controller.showBroadcast(text, name);
            }
        } else if(opcode.equals("23")) {
            name = message.getString("name");
            text = message.getString("msg");
            ChatMuteManager.getInstance().isMuted(name);
            controller.showWhisperMessage(text, name);
        } else if(opcode.equals("12")) {
            processMessage(controller, message);
        } else if(opcode.equals("13")) {
            text = message.getString("msg");
            // GM text is also pushed to GameInformationManager and logged under the fixed sender
            // name GM:.
            GameInformationManager.getInstance().send(text);
            controller.showChatMessage(text, "GM:");
        } else if(opcode.equals("14")) {
            controller.processGamble(message.getInt("price"), message.getInt("shopId"));
        } else if(opcode.equals("17")) {
            controller.resetStat(message.getInt("price"), message.getInt("shopId"));
        } else if(opcode.equals("19")) {
            // Gold arrives as an int and is widened to long for the controller, so values stay
            // within int range.
            controller.addGold((long)message.getInt("gold"));
        } else if(opcode.equals("20")) {
            controller.subtractGold((long)message.getInt("gold"));
        } else if(opcode.equals("22")) {
            message.getString("queue");
            message.getInt("totalPlayers");
        } else if(opcode.equals("36")) {
            controller.showDamage(message.getInt("count"), message.getInt("max"));
        } else if(opcode.equals("37")) {
            controller.showHeal(message.getInt("count"));
        } else if(opcode.equals("38")) {
            controller.applyPoisonStorm(message.getInt("totalTilesReduced"));
        } else if(opcode.equals("39")) {
            controller.showDialog(message.getInt("timeReduceMap"));
        } else if(opcode.equals("40")) {
            processRankList(controller, message);
        } else if(opcode.equals("41")) {
            controller.refreshDisplay();
        } else if(opcode.equals("42")) {
            Kill killer;
            // killer is optional and becomes null when absent, while dead is required.
            if(message.has("killer")) {
                killer = new Kill(message.get("killer"));
            } else {
                killer = null;
            }

            controller.showKill(new Kill(message.get("dead")), killer);
        } else if(opcode.equals("15")) {
            processRankList(controller, message);
        } else if(opcode.equals("16")) {
            controller.showLoot(message.getInt("count"));
        } else if(!opcode.equals("25")) {
            if(opcode.equals("28")) {
                controller.processQuest(message.getInt("shopId"));
            } else if(opcode.equals("29")) {
                controller.updateInventory(Broker.listFromJson(message.get("list")));
            } else if(opcode.equals("30")) {
                controller.addNewItems(Offer.listFromJson(message.get("list")));
            } else if(opcode.equals("31")) {
                // Builds a wallet from data; coins and gold default to 0 when absent.
                JsonValue data = message.get("data");
                Quantity wallet = new Quantity();
                data.getInt("id");
                data.getString("owner");
                wallet.setAmount(data.getDouble("coins", 0.0));
                wallet.setCount(data.getInt("gold", 0));
                controller.updateStats(wallet);
            } else if(opcode.equals("35")) {
                JsonValue data = message.get("data");
                Receipt receipt = new Receipt();
                data.getInt("id");
                data.getInt("walletId");
                // The offerId field is stored as the receipt status, and the receipt payload is
                // attached only when the key is present.
                receipt.setStatus(data.getInt("offerId"));
                if(data.has("receipt")) {
                    receipt.setData(data.get("receipt"));
                }

                controller.addMapEntry(receipt);
            } else if(opcode.equals("32")) {
                processItemList(controller, message);
            } else if(opcode.equals("33")) {
                processDropList(controller, message);
            } else if(opcode.equals("34")) {
                processItemList(controller, message);
            } else if(opcode.equals("24")) {
                String sender = message.getString("name");
                controller.showTeamMessage(message.getString("msg"), sender);
            } else if(opcode.equals("27")) {
                name = message.getString("name");
                controller.showNotice(message.getString("msg"), name);
            }
        }

    }

    /**
     * Walks a binary stream of records, each a one-char opcode followed by a fixed-size payload,
     * and advances index by exactly that payload size; a wrong size would misalign every later
     * record. Multi-byte fields are little-endian through readShort and readInt. An unknown opcode
     * is logged and consumes no payload, so the next char is read as an opcode.
     */
    public static void processPacketStream(GameController controller, char[] packet, BattleWorld world) {
        try {
            int index = 0;

            while(index < packet.length) {
                char opcode = packet[index];
                ++index;
                int value;
                int id;
                // Opcode 1 has 8 bytes: an id short, a short at +2, and shorts at +4 and +6. For
                // the local player, the +4 and +6 values become gold and gems. For any other known
                // character, all three go into a PathStepTwo. Unknown ids are skipped, but their
                // bytes are still consumed.
                if(opcode == 1) {
                    id = readShort(packet[index], packet[index + 1]);
                    int gold = readShort(packet[index + 4], packet[index + 5]);
                    value = readShort(packet[index + 6], packet[index + 7]);
                    int step = readShort(packet[index + 2], packet[index + 3]);
                    if(world.hasCharacter(id)) {
                        if(id == world.localPlayerId) {
                            world.getLocalPlayer().gold = gold;
                            world.getLocalPlayer().gems = value;
                        } else {
                            world.routePathPoint(new PathStepTwo(id, step, gold, value));
                        }
                    }

                    index += 8;
                } else {
                    char param;
                    // Opcodes 5 and 10 carry 31-byte records and 58 a 29-byte record, each parsed
                    // by its record class starting at index and then queued on the controller.
                    if(opcode == 5) {
                        controller.queueAddPlayer(new PairRecord(packet, index));
                        index += 31;
                    } else {
                        if(opcode == 10) {
                            controller.queueAddCharacter(new MapRecord(packet, index));
                            index += 31;
                            continue;
                        }

                        if(opcode == 58) {
                            controller.queueUpdateCharacter(new FlaggedRecord(packet, index));
                            index += 29;
                            continue;
                        }

                        // Opcode 2 has 2 bytes: the id of the character to remove from the world.
                        if(opcode == 2) {
                            world.removeCharacter(readShort(packet[index], packet[index + 1]));
                            index += 2;
                            continue;
                        }

                        // Opcode 9 has an 11-byte spell record parsed by SpellData and cast in the
                        // world.
                        if(opcode == 9) {
                            world.castSpell(new SpellData(packet, index));
                            index += 11;
                            continue;
                        }

                        // Opcodes 8 and 13 share the HP layout handled in the final else of this
                        // branch.
                        if(opcode != 8 && opcode != 13) {
                            if(opcode == 19) {
                                // Opcode 19 has 4 bytes: experience as a signed int.
                                controller.addExperience(readInt(packet[index], packet[index + 1], packet[index + 2], packet[index + 3]));
                                index += 4;
                            } else if(opcode == 21) {
                                // Opcode 21 has 5 bytes: an id short, one raw status char, and a
                                // value short.
                                id = readShort(packet[index], packet[index + 1]);
                                param = packet[index + 2];
                                value = readShort(packet[index + 3], packet[index + 4]);
                                controller.applyStatus(id, param, value);
                                index += 5;
                            } else if(opcode == 47) {
                                id = readShort(packet[index], packet[index + 1]);
                                param = packet[index + 2];
                                controller.triggerStatus(id, param);
                                index += 3;
                            } else if(opcode == 24) {
                                // Opcode 24 has 10 bytes: an id short followed by two ints.
                                controller.setCharacterPosition(readShort(packet[index], packet[index + 1]), readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]), readInt(packet[index + 6], packet[index + 7], packet[index + 8], packet[index + 9]));
                                index += 10;
                            } else if(opcode == 22) {
                                // Opcode 22 has 8 bytes: an id short, an int, and a short.
                                controller.setCharacterState(readShort(packet[index], packet[index + 1]), readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]), readShort(packet[index + 6], packet[index + 7]));
                                index += 8;
                            } else if(opcode == 23) {
                                // Opcode 23 has 8 bytes: four shorts passed in order.
                                controller.queueAction(readShort(packet[index], packet[index + 1]), readShort(packet[index + 2], packet[index + 3]), readShort(packet[index + 4], packet[index + 5]), readShort(packet[index + 6], packet[index + 7]));
                                index += 8;
                            } else if(opcode == 25) {
                                controller.setCharacterValue(readShort(packet[index], packet[index + 1]), readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]));
                                index += 6;
                            } else if(opcode == 46) {
                                controller.setCharacterFlag(readShort(packet[index], packet[index + 1]), readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]));
                                index += 6;
                            } else if(opcode == 16) {
                                // Opcode 16 has 1 byte, narrowed to a signed byte so values
                                // 128–255 arrive negative.
                                PingTracker.getInstance().onResponse((byte)packet[index]);
                                ++index;
                            } else if(opcode == 17) {
                                world.setWeather(packet[index]);
                                ++index;
                            } else if(opcode == 32) {
                                controller.onArenaStarting(packet[index]);
                                ++index;
                            } else if(opcode == 4) {
                                // Opcode 4 has 3 bytes: the slot char comes first and the id short
                                // starts at +1. A failure is logged and parsing continues with the
                                // next record.
                                id = readShort(packet[index + 1], packet[index + 2]);
                                char slot = packet[index];

                                try {
                                    controller.setCharacterSlot(slot, id);
                                } catch (Exception e) {
                                    Logger2.getInstance().log(LogLevel.CRITICAL, "Error changing skin");
                                    e.printStackTrace();
                                }

                                index += 3;
                            } else if(opcode == 11) {
                                // Opcode 11 has 4 bytes: the id is read as a full int rather than
                                // a short.
                                id = readInt(packet[index], packet[index + 1], packet[index + 2], packet[index + 3]);
                                controller.queueRefreshPlayer(id);
                                index += 4;
                            } else if(opcode != 14 && opcode != 27 && opcode != 31 && opcode != 33) {
                                if(opcode == 29) {
                                    controller.useChallenge(packet[index]);
                                    ++index;
                                } else if(opcode == 30) {
                                    controller.acceptChallenge(packet[index]);
                                    ++index;
                                } else if(opcode == 55) {
                                    controller.declineChallenge(packet[index]);
                                    ++index;
                                } else if(opcode == 34) {
                                    id = readShort(packet[index], packet[index + 1]);
                                    int second = readShort(packet[index + 2], packet[index + 3]);
                                    value = readShort(packet[index + 4], packet[index + 5]);
                                    // Opcode 34 passes its three shorts in the order first, third,
                                    // second.
                                    world.removeIfOccupied(id, value, second);
                                    index += 6;
                                } else if(opcode == 36) {
                                    controller.setCharacterMana(readShort(packet[index], packet[index + 1]), readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]));
                                    index += 6;
                                } else if(opcode == 37) {
                                    controller.processTradeGive(packet[index], packet[index + 1]);
                                    index += 2;
                                } else if(opcode == 42) {
                                    controller.onTradeStarted(readShort(packet[index], packet[index + 1]));
                                    index += 2;
                                } else if(opcode == 43) {
                                    // Opcodes 43, 44 and 60 have no payload, so index is not
                                    // advanced for them.
                                    controller.cancelTrade();
                                } else if(opcode == 44) {
                                    try {
                                        // A failure while completing the trade is logged and the
                                        // stream continues.
                                        controller.completeTrade();
                                    } catch (Exception e) {
                                        Logger2.getInstance().log(LogLevel.CRITICAL, "Error Processing Trade Sucessful OldItemEquipment");
                                        e.printStackTrace();
                                    }
                                } else if(opcode == 45) {
                                    controller.confirmTrade(readShort(packet[index], packet[index + 1]));
                                    index += 2;
                                } else if(opcode == 4) {
                                    id = readShort(packet[index + 1], packet[index + 2]);
                                    char slot = packet[index];

                                    try {
                                        controller.setCharacterSkin(slot, id);
                                    } catch (Exception e) {
                                        Logger2.getInstance().log(LogLevel.CRITICAL, "Error changing addon");
                                        e.printStackTrace();
                                    }

                                    index += 3;
                                } else if(opcode == 18) {
                                    // Opcode 18 has 3 bytes: an id short followed by a raw level
                                    // char.
                                    char low = packet[index];
                                    char high = packet[index + 1];
                                    char level = packet[index + 2];
                                    id = readShort(low, high);
                                    controller.levelUpPlayer(id, level);
                                    index += 3;
                                } else if(opcode == 26) {
                                    controller.queueStatusUpdate(packet[index]);
                                    ++index;
                                } else if(opcode == 50) {
                                    // Opcode 50 has a 2-byte payload that is skipped.
                                    index += 2;
                                } else if(opcode == 52) {
                                    // Opcodes 52 and 54 have 5 bytes: an int id and one char.
                                    // Controller failures are logged and parsing continues.
                                    id = readInt(packet[index], packet[index + 1], packet[index + 2], packet[index + 3]);
                                    param = packet[index + 4];

                                    try {
                                        controller.swapItems(id, param);
                                    } catch (Exception e) {
                                        Logger2.getInstance().log(LogLevel.CRITICAL, "Error SwapItem");
                                        e.printStackTrace();
                                    }

                                    index += 5;
                                } else if(opcode == 54) {
                                    id = readInt(packet[index], packet[index + 1], packet[index + 2], packet[index + 3]);
                                    param = packet[index + 4];

                                    try {
                                        Logger2.getInstance().log(LogLevel.INFO, "LLEGO SWAP");
                                        controller.combineItems(id, param);
                                    } catch (Exception e) {
                                        Logger2.getInstance().log(LogLevel.CRITICAL, "Error SwapItem");
                                        e.printStackTrace();
                                    }

                                    index += 5;
                                } else if(opcode == 56) {
                                    param = packet[index];
                                    // Opcode 56 has 1 byte, shown as an integer in the information
                                    // feed.
                                    GameInformationManager.getInstance().send("Sod Starting Soon: " + (int) param);
                                    ++index;
                                } else if(opcode == 57) {
                                    // Opcode 57 has 2 bytes: the first char is passed through and
                                    // the second becomes a boolean, true for any nonzero value.
                                    controller.setPlayerFlag(packet[index], packet[index + 1] > 0);
                                    index += 2;
                                } else if(opcode == 60) {
                                    controller.queueRefreshCharacters();
                                } else {
                                    Logger2.getInstance().log("Aca hay un OPCODE que no conosco!! opcode:" + (int) opcode);
                                }
                            } else if(opcode == 14) {
                                index += 10;
                            } else {
                                index += 5;
                            }
                        } else {
                            // Opcodes 8 and 13 have 8 bytes: an id short, an int value, and an
                            // extra short.
                            id = readShort(packet[index], packet[index + 1]);
                            value = readInt(packet[index + 2], packet[index + 3], packet[index + 4], packet[index + 5]);
                            int extra = readShort(packet[index + 6], packet[index + 7]);
                            controller.setCharacterHp(id, value, extra);
                            index += 8;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches everything from the loop, including an ArrayIndexOutOfBoundsException from a
            // truncated final record, so one bad record drops the rest of the packet without
            // reaching the caller.
            e.printStackTrace();
        }
    }

    /**
     * For each TileAnimation, collects the atlas regions for its frame ids from regions and builds
     * a looping Animation. The per-frame time is the duration converted from milliseconds to
     * seconds, so 250 gives 0.25. The animation and the raw duration are stored under the same
     * key, replacing any earlier entry. A frame id missing from regions adds a null frame.
     */
    public static void buildAnimations(HashMap tileAnimations) {
        Iterator iterator = tileAnimations.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Array frames = new Array(4);
            Iterator frameIds = ((TileAnimation)entry.getValue()).frames.iterator();

            while(frameIds.hasNext()) {
                Integer frameId = (Integer)frameIds.next();
                TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion)regions.get(frameId);
                frames.add(region);
            }

            Animation animation = new Animation(((TileAnimation)entry.getValue()).duration / 1000.0F, frames);
            animation.setPlayMode(Animation.PlayMode.LOOP);
            animations.put(entry.getKey(), animation);
            animationDurations.put(entry.getKey(), ((TileAnimation)entry.getValue()).duration);
        }

    }

    /**
     * Nine-byte packet: byte 0 is 43, bytes 1–2 hold the low 16 bits of value little-endian, and
     * bytes 3–8 stay zero. For example, 300 gives 44 and 1, and any bits above 16 are dropped.
     */
    public static byte[] buildPacket(int value) {
        byte[] bytes = new byte[9];
        bytes[0] = 43;
        bytes[1] = (byte)value;
        bytes[2] = (byte)(value >> 8);
        return bytes;
    }

    /**
     * Layout: byte 0 is 0, byte 1 is 7, byte 2 is type, byte 3 is the name length, and the name
     * starts at byte 4. Each char is cut to its low 8 bits. With 14 bytes in total, a name longer
     * than 10 characters throws ArrayIndexOutOfBoundsException, and unused tail bytes stay 0.
     */
    public static byte[] buildLoginPacket(int type, String loginName) {
        byte[] bytes = new byte[14];
        // Each position counter steps by one, so lengthPosition ends at 3 and the name starts at
        // index 4.
        int position = 0 + 1;
        bytes[0] = 0;
        int typePosition = position + 1;
        bytes[position] = 7;
        int lengthPosition = typePosition + 1;
        bytes[typePosition] = (byte)type;
        System.out.println("loginname: " + loginName);
        System.out.println("loginname lenght: " + loginName.length());
        System.out.println("loginname lenght cast byte: " + (byte)loginName.length());
        bytes[lengthPosition] = (byte)loginName.length();

        for(int i = 0; i < loginName.length(); ++i) {
            bytes[i + lengthPosition + 1] = (byte)loginName.charAt(i);
        }

        return bytes;
    }

    /**
     * Rises with level toward 0.87 without reaching it: level 0 gives 0, level 20 gives 0.174, and
     * level 80 gives 0.435.
     */
    public static float levelFactor(int level) {
        return 0.87F * (float)level / (float)(level + 80);
    }

    /**
     * Looks up the pool by spell class name and returns null after logging when there is none.
     * Otherwise it obtains an effect and records it in spellEffects. Pair every obtained effect
     * with freeSpellEffect; updateEffects does not advance these.
     */
    public static ParticleEffectPool.PooledEffect obtainSpellEffect(String name) {
        ParticleEffectPool pool = (ParticleEffectPool)spellEffectPools.get(name);
        ParticleEffectPool.PooledEffect effect;
        if(pool == null) {
            Logger2.getInstance().log("No effect found with name " + name);
            effect = null;
        } else {
            effect = pool.obtain();
            spellEffects.add(effect);
        }

        return effect;
    }

    /**
     * Sized scale wide, with the height following the CancelButtonUp region's proportions;
     * setScale must come first.
     */
    public static Button createMuteButton(Skin skin) {
        Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("muteon");
        style.over = skin.getDrawable("muteoff");
        style.down = skin.getDrawable("mutepresed");
        Button button = new Button(style);
        button.setSize(scale, scale * regionAspectRatio("CancelButtonUp", skin));
        return button;
    }

    /**
     * Only classType 0, 1 and 3 have ultimates and tier never changes the choice; other class
     * types throw through sneakyThrow.
     */
    public static AnimationSource getUltimateAnimation(int classType, int tier) {
        String name;
        if(classType == 3) {
            name = "DraxianKnightUltimate";
        } else if(classType == 1) {
            name = "NaruNecromancerUltimate";
        } else {
            if(classType != 0) {
                throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + classType));
            }

            name = "NaruWarriorUltimate";
        }

        return buildAnimation(name);
    }

    /**
     * Creates the tracking arrays and loads every particle file; it must run once before any
     * obtain method, since all pools start null. Calling it again replaces the arrays and pools,
     * so effects already handed out are no longer tracked or freed through them.
     */
    public static void initEffectPools() {
        activeEffects = new Array();
        spellEffects = new Array();
        skillEffects = new Array();
        spellEffectPools = new HashMap();
        // Each spell class gets its own pool even when files repeat, as hopi_attack does for two
        // classes, so their instances never mix. The scale is baked into each template at load.
        spellEffectPools.put(SpellWarriorTier0.class.getName(), createEffectPool("warrior_attack1", "effects_char", 0.17F, 0, 20));
        spellEffectPools.put(SpellNecromancerTier0.class.getName(), createEffectPool("necro_attack1", "effects_char", 2.5E-5F, 0, 20));
        spellEffectPools.put(SpellLancerTier0.class.getName(), createEffectPool("lancer_attack1", "effects_char", 0.27F, 0, 20));
        spellEffectPools.put(SpellKnightTier0.class.getName(), createEffectPool("knight_attack1", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellPaladinTier0.class.getName(), createEffectPool("pala_attack1", "effects_char", 0.55F, 0, 20));
        spellEffectPools.put(SpellArcherTier0.class.getName(), createEffectPool("archer_attack1", "effects_char", 0.27F, 0, 20));
        spellEffectPools.put(SpellWarriorTier1.class.getName(), createEffectPool("warrior_attack2", "effects_char", 0.17F, 0, 20));
        spellEffectPools.put(SpellNecromancerTier1.class.getName(), createEffectPool("necro_attack2", "effects_char", 0.1F, 0, 20));
        spellEffectPools.put(SpellLancerTier1.class.getName(), createEffectPool("lancer_attack2", "effects_char", 0.23F, 0, 20));
        spellEffectPools.put(SpellKnightTier1.class.getName(), createEffectPool("knight_attack2", "effects_char", 0.25F, 0, 20));
        spellEffectPools.put(SpellPaladinTier1.class.getName(), createEffectPool("pala_attack2", "effects_char", 0.1F, 0, 20));
        spellEffectPools.put(SpellArcherTier1.class.getName(), createEffectPool("archer_attack2", "effects_char", 0.27F, 0, 20));
        spellEffectPools.put(SpellWarriorTier2.class.getName(), createEffectPool("warrior_attack3", "effects_char", 0.1F, 0, 20));
        spellEffectPools.put(SpellNecromancerTier2.class.getName(), createEffectPool("necro_attack3", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellLancerTier2.class.getName(), createEffectPool("lancer_attack3", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellKnightTier2.class.getName(), createEffectPool("knight_attack3", "effects_char", 0.25F, 0, 20));
        spellEffectPools.put(SpellPaladinTier2.class.getName(), createEffectPool("pala_attack3", "effects_char", 0.1F, 0, 20));
        spellEffectPools.put(SpellArcherTier2.class.getName(), createEffectPool("archer_attack3", "effects_char", 0.17F, 0, 20));
        spellEffectPools.put(SpellWarriorTier3.class.getName(), createEffectPool("warrior_attack4", "effects_char", 0.28F, 0, 20));
        spellEffectPools.put(SpellNecromancerTier3.class.getName(), createEffectPool("necro_attack4", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellNecromancerGolemSmash.class.getName(), createEffectPool("necro_attack1_golem", "effects_char", 0.12F, 0, 20));
        spellEffectPools.put(SpellLancerTier3.class.getName(), createEffectPool("lancer_attack4", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellLancerOrbe.class.getName(), createEffectPool("lancer_attack4_orb", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellKnightTier3.class.getName(), createEffectPool("knight_attack4", "effects_char", 0.15F, 0, 20));
        spellEffectPools.put(SpellKnightDragonFire.class.getName(), createEffectPool("knight_attack1_dragon", "effects_char", 0.25F, 0, 20));
        spellEffectPools.put(SpellPaladinTier3.class.getName(), createEffectPool("pala_attack4", "effects_char", 0.2F, 0, 20));
        spellEffectPools.put(SpellArcherTier3.class.getName(), createEffectPool("archer_attack4", "effects_char", 0.25F, 0, 20));
        spellEffectPools.put(SpellCuepi.class.getName(), createEffectPool("hopi_attack", "effects_mob", 0.75F, 0, 20));
        spellEffectPools.put(SpellHopi.class.getName(), createEffectPool("hopi_attack", "effects_mob", 0.75F, 0, 20));
        spellEffectPools.put(SpellEye.class.getName(), createEffectPool("eye_attack", "effects_mob", 0.25F, 0, 20));
        spellEffectPools.put(SpellEvilmush.class.getName(), createEffectPool("evilmush_attack", "effects_mob", 0.25F, 0, 20));
        spellEffectPools.put(SpellMagicmush.class.getName(), createEffectPool("magicmush_attack", "effects_mob", 0.25F, 0, 20));
        spellEffectPools.put(SpellTrent.class.getName(), createEffectPool("trent_tier1_attack", "effects_mob", 0.7F, 0, 20));
        spellEffectPools.put(SpellQuilter.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.4F, 0, 20));
        spellEffectPools.put(SpellTrentTier2.class.getName(), createEffectPool("trent_tier2_attack", "effects_mob", 0.25F, 0, 20));
        spellEffectPools.put(SpellQuilterTier1.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.4F, 0, 20));
        spellEffectPools.put(SpellDemoniacArcher.class.getName(), createEffectPool("demoniac_archer_attack", "effects_mob", 0.27F, 0, 20));
        spellEffectPools.put(SpellDemoniacWarrior.class.getName(), createEffectPool("demoniac_warrior_attack", "effects_mob", 0.17F, 0, 20));
        spellEffectPools.put(SpellDemoniacPitlord.class.getName(), createEffectPool("pitlord_attack", "effects_mob", 0.17F, 0, 20));
        spellEffectPools.put(SpellFrozenGolem.class.getName(), createEffectPool("frozengolem_attack", "effects_mob", 0.15F, 0, 20));
        spellEffectPools.put(SpellKingHopi.class.getName(), createEffectPool("kinghopi_attack", "effects_mob", 0.35F, 0, 20));
        spellEffectPools.put(SpellFlyZika.class.getName(), createEffectPool("quilter_attack", "effects_mob", 0.27F, 0, 20));
        spellEffectPools.put(SpellSpider.class.getName(), createEffectPool("spider_attack", "effects_mob", 0.35F, 0, 20));
        spellEffectPools.put(SpellBlackScarab.class.getName(), createEffectPool("blackscarab_attack", "effects_mob", 0.3F, 0, 20));
        spellEffectPools.put(SpellCarnivorousPlant.class.getName(), createEffectPool("carnivorousplant_attack", "effects_mob", 0.15F, 0, 20));
        spellEffectPools.put(SpellCannibalFighter.class.getName(), createEffectPool("figther_attack", "effects_mob", 0.15F, 0, 20));
        spellEffectPools.put(SpellCannibalShaman.class.getName(), createEffectPool("pala_attack2", "effects_char", 0.12F, 0, 20));
        spellEffectPools.put(SpellCannibalRanger.class.getName(), createEffectPool("ranger_attack", "effects_mob", 0.05F, 0, 20));
        spellEffectPools.put(SpellFuryTiger.class.getName(), createEffectPool("furytiger_attack", "effects_mob", 0.15F, 0, 20));
        spellEffectPools.put(SpellGorilla.class.getName(), createEffectPool("aggressivegorilla_attack", "effects_mob", 0.2F, 0, 20));
        spellEffectPools.put(SpellDemoniacArcherTier2.class.getName(), createEffectPool("demoniac_archer_attack", "effects_mob", 0.27F, 0, 20));
        spellEffectPools.put(SpellDemoniacWarriorTier2.class.getName(), createEffectPool("demoniac_warrior_attack", "effects_mob", 0.17F, 0, 20));
        spellEffectPools.put(SpellHairySpider.class.getName(), createEffectPool("hairyspider_attack", "effects_mob", 0.5F, 0, 20));
        spellEffectPools.put(SpellVenesa.class.getName(), createEffectPool("spider_attack", "effects_mob", 0.35F, 0, 20));
        // These pools pre-create 10 effects each, unlike the cast pools above, which start empty.
        spellHitPools = new HashMap();
        spellHitPools.put(SpellLancerTier0.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellLancerTier1.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellArcherTier0.class.getName(), createEffectPool("archer_destruction1", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellArcherTier1.class.getName(), createEffectPool("archer_destruction2", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellKnightTier2.class.getName(), createEffectPool("knight_destruction3", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellNecromancerTier0.class.getName(), createEffectPool("necro_destruction1", "effects_char", 0.25F, 10, 20));
        spellHitPools.put(SpellNecromancerTier1.class.getName(), createEffectPool("necro_destruction2", "effects_char", 0.25F, 10, 20));
        spellHitPools.put(SpellNaruGuard.class.getName(), createEffectPool("lancer_destruction1", "effects_char", 0.27F, 10, 20));
        spellHitPools.put(SpellDemoniacArcher.class.getName(), createEffectPool("demoniac_archer_destruction", "effects_mob", 0.27F, 10, 20));
        spellHitPools.put(SpellKnightDragonFire.class.getName(), createEffectPool("knight_destruction4", "effects_char", 0.27F, 10, 20));
        levelUpPool = createEffectPool("lvlup", "effects_char", 0.2F, 0, 20);
        bloodPool = createEffectPool("blood", "effects_char", 0.5F, 0, 20);
        lifePool = createEffectPool("vida", "effects_char", 0.12F, 0, 20);
        stunPool = createEffectPool("state_stun", "effects_char", 0.12F, 0, 20);
        salvagePool = createEffectPool("state_salvage", "effects_char", 0.12F, 0, 20);
        burnPool = createEffectPool("state_burn", "effects_char", 0.12F, 0, 20);
        madnessPool = createEffectPool("state_madness", "effects_char", 0.12F, 0, 20);
        reflectPool = createEffectPool("state_reflect", "effects_char", 0.12F, 0, 20);
        burnPool = createEffectPool("state_burn", "effects_char", 0.12F, 0, 20);
        // Addon pools retain at most 3 freed effects; extra frees beyond that are discarded by the
        // pool.
        skullPool = createEffectPool("addon_skull", "effects_char", 0.13F, 0, 3);
        crownPool = createEffectPool("addon_crown", "effects_char", 0.25F, 0, 3);
        helmPool = createEffectPool("addon_helm", "effects_char", 0.15F, 0, 3);
        gladiatorPool = createEffectPool("addon_gladiator", "effects_char", 0.12F, 0, 3);
        // Environment pools are keyed by the same name as their file.
        environmentPools = new HashMap();
        environmentPools.put("cavegem", createEffectPool("cavegem", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("draxianfountain", createEffectPool("draxianfountain", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("draxianfountain_2", createEffectPool("draxianfountain_2", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("draxianfungus", createEffectPool("draxianfungus", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("enchantedtree", createEffectPool("enchantedtree", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("fire_smoke", createEffectPool("fire_smoke", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("magictree", createEffectPool("magictree", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("narufungus", createEffectPool("narufungus", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("portal_draxian", createEffectPool("portal_draxian", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("portal_naru", createEffectPool("portal_naru", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("tierra", createEffectPool("tierra", "effects_enviroment", 0.27F, 0, 10));
        environmentPools.put("watersplash", createEffectPool("watersplash", "effects_enviroment", 0.27F, 0, 10));
    }

    /**
     * Advances each effect in activeEffects by delta; finished effects are neither removed nor
     * freed here, so callers must do that.
     */
    public static void updateEffects(float delta) {
        Iterator iterator = activeEffects.iterator();

        while(iterator.hasNext()) {
            ((ParticleEffectPool.PooledEffect)iterator.next()).update(delta);
        }

    }

    /**
     * Returns the effect to its pool and stops tracking it; it must not be used afterwards,
     * because the pool may hand it out again.
     */
    public static void freeSpellEffect(ParticleEffectPool.PooledEffect effect) {
        effect.free();
        spellEffects.removeValue(effect, true);
    }

    /**
     * Builds one ItemData per element of data. Removed drops carry only id and status. Otherwise,
     * typeId 20 entries take name, position and the pet code as a tag, and every other type adds
     * the magic tier and level string. The list goes to controller.setCharacterList.
     */
    private static void processDropList(GameController controller, JsonValue packet) {
        JsonValue data = packet.get("data");
        List<ItemData> items = new ArrayList<>();

        for (JsonValue drop : data) {
            // Every element needs a drop object with a status; the data object is read only when
            // the status is not removed.
            String status = drop.get("drop").getString("status");
            ItemData entry;

            if (status.equals("removed")) {
                entry = new ItemData(drop.get("drop").getInt("id"), status);
            } else {
                int typeId = drop.get("data").getInt("typeId");
                if (typeId == 20) {
                    entry = new ItemData(drop.get("drop").getInt("id"), status, drop.getString("name"), drop.get("drop").getInt("x"), drop.get("drop").getInt("y"), typeId);
                    entry.setTag(drop.get("data").get("parameters").get("pet").getString("code"));
                } else {
                    entry = new ItemData(drop.get("drop").getInt("id"), status, drop.getString("name"), drop.get("drop").getInt("x"), drop.get("drop").getInt("y"), typeId, drop.get("data").get("parameters").get("magic").getInt("tier"), drop.get("data").get("parameters").get("magic").getString("level"));
                }
            }

            items.add(entry);
        }

        controller.setCharacterList(items);
    }

    /**
     * Blood effects join activeEffects so updateEffects advances them; removeEffect detaches one.
     */
    public static ParticleEffectPool.PooledEffect obtainBloodEffect() {
        ParticleEffectPool.PooledEffect effect = bloodPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Same contract as obtainSpellEffect, but it reads the second keyed pool set and tracks
     * results in skillEffects; pair each result with freeSkillEffect.
     */
    public static ParticleEffectPool.PooledEffect obtainSkillEffect(String name) {
        ParticleEffectPool pool = (ParticleEffectPool)spellHitPools.get(name);
        ParticleEffectPool.PooledEffect effect;
        if(pool == null) {
            Logger2.getInstance().log("No effect found with name " + name);
            effect = null;
        } else {
            effect = pool.obtain();
            skillEffects.add(effect);
        }

        return effect;
    }

    /**
     * Types 6–13 map to fixed names regardless of tier, while 14 and 15 use the knight and paladin
     * tier naming of getCharacterAnimation. Anything else throws through sneakyThrow.
     */
    public static AnimationSource getSkillAnimation(int type, int tier) {
        String name;
        if(type == 6) {
            name = "YellowTopsis";
        } else if(type == 7) {
            name = "BlueTopsis";
        } else if(type == 8) {
            name = "NSMelee";
        } else if(type == 9) {
            name = "NSRange";
        } else if(type == 10) {
            name = "NSHealer";
        } else if(type == 11) {
            name = "LancerOrbe";
        } else if(type == 13) {
            name = "Chest";
        } else if(type == 12) {
            name = "Cuepi";
        } else if(type == 14) {
            if(tier == 0) {
                name = "DraxianKnight";
            } else if(tier == 1) {
                name = "DraxianKnightTier2";
            } else if(tier == 2) {
                name = "DraxianKnightTier3";
            } else if(tier == 3) {
                name = "DraxianKnightTier4";
            } else if(tier == 4) {
                name = "DraxianKnightTier5";
            } else if(tier == 5) {
                name = "DraxianKnightTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + type));
                }

                name = "DraxianKnightTier7";
            }
        } else if(type == 15) {
            if(tier == 0) {
                name = "DaxianPaladin";
            } else if(tier == 1) {
                name = "DaxianPaladinTier2";
            } else if(tier == 2) {
                name = "DaxianPaladinTier3";
            } else if(tier == 3) {
                name = "DaxianPaladinTier4";
            } else if(tier == 4) {
                name = "DaxianPaladinTier5";
            } else if(tier == 5) {
                name = "DaxianPaladinTier6";
            } else {
                if(tier != 6) {
                    throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + type));
                }

                name = "DaxianPaladinTier7";
            }
        } else {
            throw sneakyThrow(new Exception("Animation not found for Character with ClassType:" + type));
        }

        return buildAnimation(name);
    }

    /**
     * Frees the effect to its pool and removes it from skillEffects by identity.
     */
    public static void freeSkillEffect(ParticleEffectPool.PooledEffect effect) {
        effect.free();
        skillEffects.removeValue(effect, true);
    }

    /**
     * Converts every element of list through ItemInfo.fromJson, keeping their order, and passes
     * the result to equipItems.
     */
    private static void processItemList(GameController controller, JsonValue message) {
        JsonValue list = message.get("list");
        ArrayList items = new ArrayList();

        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            JsonValue item = (JsonValue)iterator.next();
            items.add(ItemInfo.fromJson(item));
        }

        controller.equipItems(items);
    }

    /**
     * Fills a MapConfig with a random loading-screen image and the same character, mob, npc and
     * pet atlases for every map. Object set, tile set and map file are set only for map ids 1 and
     * 2. Other ids are logged, and those three fields keep MapConfig's defaults.
     */
    public static MapConfig createMapSetInfo(int mapId) {
        Logger2.getInstance().log("MapSetInfo = :loadMapSetInfo: id = " + mapId);
        MapConfig config = new MapConfig();
        config.mapId = mapId;
        Random rnd = new Random();
        // nextInt(12) gives 0–11 and each value picks image n+1, so n = 4 selects
        // loadingscreen5.jpg; a new Random is created per call.
        int n = rnd.nextInt(12);
        if(n == 0) {
            config.description = "loadingscreen/loadingscreen1.jpg";
        }
        if(n == 1) {
            config.description = "loadingscreen/loadingscreen2.jpg";
        }
        if(n == 2) {
            config.description = "loadingscreen/loadingscreen3.jpg";
        }
        if(n == 3) {
            config.description = "loadingscreen/loadingscreen4.jpg";
        }
        if(n == 4) {
            config.description = "loadingscreen/loadingscreen5.jpg";
        }
        if(n == 5) {
            config.description = "loadingscreen/loadingscreen6.jpg";
        }
        if(n == 6) {
            config.description = "loadingscreen/loadingscreen7.jpg";
        }
        if(n == 7) {
            config.description = "loadingscreen/loadingscreen8.jpg";
        }
        if(n == 8) {
            config.description = "loadingscreen/loadingscreen9.jpg";
        }
        if(n == 9) {
            config.description = "loadingscreen/loadingscreen10.jpg";
        }
        if(n == 10) {
            config.description = "loadingscreen/loadingscreen11.jpg";
        }
        if(n == 11) {
            config.description = "loadingscreen/loadingscreen12.jpg";
        }

        config.playerSets = new ArrayList<>();
        config.playerSets.add("characters/characters_draxian.atlas");
        config.playerSets.add("characters/characters_naru.atlas");

        config.spawns = new ArrayList<>();
        config.spawns.add("characters/characters_mobs.atlas");

        config.resources = new ArrayList<>();
        config.resources.add("characters/characters_npc.atlas");

        config.sectors = new ArrayList<>();
        config.sectors.add("characters/characters_pets.atlas");


        // Map 2 uses the N assets and map 1 the O assets.
        if(mapId == 2) {
            config.objectSet = "objects/objectsN.atlas";
            config.tileSet = "tiles/tilesN.atlas";
            config.mapName = "maps/littlebattle01-N-N.json";
        } else {
            if(mapId == 1) {
                config.objectSet = "objects/objectsO.atlas";
                config.tileSet = "tiles/tilesO.atlas";
                config.mapName = "maps/boat01-O-O.json";
            } else {
                Logger2.getInstance().log(LogLevel.CRITICAL, "Unknown map ID: " + mapId);
            }
        }

        return config;
    }

    private static void processMessage(GameController controller, JsonValue packet) {
        JsonValue msg = packet.get("msg");
        // A single string becomes a one-element array.
        if(msg.isString()) {
            controller.addMessages(new String[]{msg.asString()});
        } else {
            // An array is copied element by element; any JSON type other than string or array is
            // ignored.
            if(msg.isArray()) {
                ArrayList lines = new ArrayList();
                Iterator iterator = msg.iterator();

                while(iterator.hasNext()) {
                    JsonValue line = (JsonValue)iterator.next();
                    lines.add(line.asString());
                }

                controller.addMessages((String[])lines.toArray(new String[0]));
            }

        }
    }

    /**
     * Returns shared libGDX Color constants, so callers must copy before modifying. Index 3 and
     * anything outside 0–5 both give SKY.
     */
    public static Color colorForTier(int index) {
        Color color;
        switch(index) {
            case 0:
                color = Color.BROWN;
                break;
            case 1:
                color = Color.PURPLE;
                break;
            case 2:
                color = Color.ORANGE;
                break;
            case 3:
                color = Color.SKY;
                break;
            case 4:
                color = Color.PINK;
                break;
            case 5:
                color = Color.GREEN;
                break;
            default:
                color = Color.SKY;
        }

        return color;
    }

    /**
     * Unknown rarities fall back to the same font as normal.
     */
    private static BitmapFont fontForRarity(String rarity) {
        BitmapFont font;
        if(rarity.equals("normal")) {
            font = GameFonts.getInstance().plainFont2;
        } else if(rarity.equals("magic")) {
            font = GameFonts.getInstance().plainFont3;
        } else if(rarity.equals("rare")) {
            font = GameFonts.getInstance().plainFont4;
        } else if(rarity.equals("legendary")) {
            font = GameFonts.getInstance().plainFont5;
        } else {
            font = GameFonts.getInstance().plainFont2;
        }

        return font;
    }

    /**
     * Stun effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainStunEffect() {
        ParticleEffectPool.PooledEffect effect = stunPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Known ids 1–22 map to names; any other id, including 0 and negatives, gives aiorium01.
     */
    public static String mapNameForId(int mapId) {
        String name = null;
        switch(mapId) {
            case 1:
                name = "boat01";
                break;
            case 2:
                name = "littlebattle01";
                break;
            case 3:
                name = "aiorium03";
                break;
            case 4:
                name = "aioriumU01";
                break;
            case 5:
                name = "fortmargul01";
                break;
            case 6:
                name = "fortmargul02";
                break;
            case 7:
                name = "fortmargul03";
                break;
            case 8:
                name = "fortmargulU01";
                break;
            case 9:
                name = "arenagrincher01";
                break;
            case 10:
                name = "drezia01";
                break;
            case 11:
                name = "navisko01";
                break;
            case 12:
                name = "neverwinter01";
                break;
            case 13:
                name = "neverwinter02";
                break;
            case 14:
                name = "neverwinter03";
                break;
            case 15:
                name = "neverwinter04";
                break;
            case 16:
                name = "neverwinterU01";
                break;
            case 17:
                name = "highsanctum";
                break;
            case 18:
                name = "jungle01";
                break;
            case 19:
                name = "jungle02";
                break;
            case 20:
                name = "jungle03";
                break;
            case 21:
                name = "jungle04";
                break;
            case 22:
                name = "jungleU01";
                break;
            default:
                name = "aiorium01";
        }

        return name;
    }

    /**
     * Madness effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainMadnessEffect() {
        ParticleEffectPool.PooledEffect effect = madnessPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Pet numbers 0–28 map to fixed names fed to buildAnimation; any other number throws through
     * sneakyThrow.
     */
    public static AnimationSource getPetAnimation(int petNumber) {
        String name;
        if(petNumber == 0) {
            name = "bird";
        } else if(petNumber == 1) {
            name = "centaur";
        } else if(petNumber == 2) {
            name = "chipmunk";
        } else if(petNumber == 3) {
            name = "deer";
        } else if(petNumber == 4) {
            name = "dog";
        } else if(petNumber == 5) {
            name = "dragon";
        } else if(petNumber == 6) {
            name = "drone";
        } else if(petNumber == 7) {
            name = "eagle";
        } else if(petNumber == 8) {
            name = "fenix";
        } else if(petNumber == 9) {
            name = "frog";
        } else if(petNumber == 10) {
            name = "gargoyle";
        } else if(petNumber == 11) {
            name = "giraffe";
        } else if(petNumber == 12) {
            name = "horse";
        } else if(petNumber == 13) {
            name = "Hummingbird";
        } else if(petNumber == 14) {
            name = "jellyfish";
        } else if(petNumber == 15) {
            name = "lion";
        } else if(petNumber == 16) {
            name = "octopus";
        } else if(petNumber == 17) {
            name = "panda";
        } else if(petNumber == 18) {
            name = "pig";
        } else if(petNumber == 19) {
            name = "pinguin";
        } else if(petNumber == 20) {
            name = "rabbit";
        } else if(petNumber == 21) {
            name = "robot";
        } else if(petNumber == 22) {
            name = "unicorn";
        } else if(petNumber == 23) {
            name = "wildboar";
        } else if(petNumber == 24) {
            name = "yellowrobot";
        } else if(petNumber == 25) {
            name = "hopicart";
        } else if(petNumber == 26) {
            name = "red";
        } else if(petNumber == 27) {
            name = "blue";
        } else {
            if(petNumber != 28) {
                throw sneakyThrow(new Exception("Animation not found for Pet with Number:" + petNumber));
            }

            name = "chicken";
        }

        return buildAnimation(name);
    }

    /**
     * Assembles an AnimationSwitcher from the AnimationAtlases entries stored under name. These
     * are a looping move set, a timed death animation, and a DefaultValueMap of attack animations
     * whose default is the entry keyed "0". The attack map for name must exist, or the lookups
     * throw NullPointerException.
     */
    private static AnimationSource buildAnimation(String name) {
        LoopAnimationSet moveSet = new LoopAnimationSet((Array)AnimationAtlases.getInstance().moveAnimations.get(name));
        TimedUnitAnimation deathAnimation = new TimedUnitAnimation((Array)AnimationAtlases.getInstance().deathAnimations.get(name));
        UnitAnimation attackAnimation = new UnitAnimation((Array)((Map)AnimationAtlases.getInstance().attackAnimations.get(name)).get("0"));
        DefaultValueMap attacks = new DefaultValueMap(attackAnimation);
        Iterator iterator = ((Map)AnimationAtlases.getInstance().attackAnimations.get(name)).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Key "0" is already the map's default, so it is not added again; every other key is
            // stored as its own attack animation.
            if (!entry.getKey().equals("0")) {
                attackAnimation = new UnitAnimation((Array) entry.getValue());
                attacks.put(entry.getKey(), attackAnimation);
            }
        }

        return new AnimationSwitcher(moveSet, deathAnimation, attacks);
    }

    /**
     * Reflect effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainReflectEffect() {
        ParticleEffectPool.PooledEffect effect = reflectPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Burn effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainBurnEffect() {
        ParticleEffectPool.PooledEffect effect = burnPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Salvage effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainSalvageEffect() {
        ParticleEffectPool.PooledEffect effect = salvagePool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Level-up effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainLevelUpEffect() {
        ParticleEffectPool.PooledEffect effect = levelUpPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Crown addon effects join activeEffects; their pool keeps at most 3 freed instances.
     */
    public static ParticleEffectPool.PooledEffect obtainCrownEffect() {
        ParticleEffectPool.PooledEffect effect = crownPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Helm addon effects join activeEffects; their pool keeps at most 3 freed instances.
     */
    public static ParticleEffectPool.PooledEffect obtainHelmEffect() {
        ParticleEffectPool.PooledEffect effect = helmPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Gladiator addon effects join activeEffects; their pool keeps at most 3 freed instances.
     */
    public static ParticleEffectPool.PooledEffect obtainGladiatorEffect() {
        ParticleEffectPool.PooledEffect effect = gladiatorPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Skull addon effects join activeEffects; their pool keeps at most 3 freed instances.
     */
    public static ParticleEffectPool.PooledEffect obtainSkullEffect() {
        ParticleEffectPool.PooledEffect effect = skullPool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Life effects join activeEffects for updateEffects.
     */
    public static ParticleEffectPool.PooledEffect obtainLifeEffect() {
        ParticleEffectPool.PooledEffect effect = lifePool.obtain();
        activeEffects.add(effect);
        return effect;
    }

    /**
     * Unknown names are logged and give null. Effects from here are not added to activeEffects, so
     * the caller must update and free them itself.
     */
    public static ParticleEffectPool.PooledEffect obtainEnvironmentEffect(String name) {
        ParticleEffectPool pool = (ParticleEffectPool)environmentPools.get(name);
        if(pool == null) {
            Logger2.getInstance().log(LogLevel.CRITICAL, "No effect fount with name " + name);
            return null;
        } else {
            return pool.obtain();
        }
    }

    /**
     * Sets the GL blend function to this instance's factors; it needs a current GL context, so it
     * belongs on the render thread.
     */
    public final void applyBlend() {
        Gdx.gl20.glBlendFunc(this.srcFactor, this.dstFactor);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(...), telling the compiler the
        // branch ends. T is inferred as RuntimeException, so no throws clause is needed. The cast
        // is unchecked and erased, so the original checked exception propagates unchanged.
        throw (T) thrown;
    }
}
