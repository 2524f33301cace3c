/*
 * Builds and drives the ranking panel of the battle HUD. createActors must run before hide,
 * showList, update or refresh: it builds the background table, four category tabs, four tables of
 * ten scrolling rows and one fixed player row per list, then hides the panel. showList swaps the
 * scroll pane's widget and the tab images to the chosen list, and update writes leaderboard
 * entries into the win rows. The toggle button's listener either hides the panel or calls refresh,
 * which sends ready to the HUD and reopens the last list.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.battlehud.ActorPanel;
import com.peltanex.littlewarbattles.battlehud.StatsListType;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.model.leaderboard.Leaderboard;
import com.peltanex.littlewarbattles.model.leaderboard.LeaderboardEntry;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;

public final class RankListPanel
  implements ActorPanel
{
  /**
   * RankRowButton reads its drawables from this skin through the package-private field.
   */
  Skin skin;
  Table panel;
  private BattleHud screen;
  private Label titleLabel;
  private Label subtitleLabel;
  private RankCategoryButton arenaTab;
  private RankCategoryButton winTab;
  private RankCategoryButton killsTab;
  private RankCategoryButton gladiatorsTab;
  private ScrollPane scrollPane;
  private Table arenaTable;
  private Table winTable;
  private Table killsTable;
  private Table gladiatorsTable;
  /**
   * Each row array holds 11 rows: indexes 0 to 9 fill the scrolling table, and index 10 is the
   * player's row drawn below it.
   */
  private WinRankRow[] arenaRows;
  private RankStatsLabel[] winRows;
  private KillsRow[] killsRows;
  private GPointsRow[] gladiatorRows;
  private Button toggleButton;
  private ClickListener toggleListener;
  /**
   * showList records the list here so that refresh can reopen the list last shown; createActors
   * resets it to the win list.
   */
  private StatsListType currentList = StatsListType.winList;

  public RankListPanel(Skin skin)
  {
    this.skin = skin;
  }

  /**
   * Rank 0 marks the player's own entry; it calls the static clearRank instead of showing a rank
   * number.
   */
  private static void fillRow(RankStatsLabel row, LeaderboardEntry entry, int rank)
  {
    if (rank == 0)
      RankStatsLabel.clearRank();
    else
      row.setValue(rank);
    row.setEntry(entry.classType, entry.name);
    row.setScore(entry.wins);
  }

  @Override
  public final void hide()
  {
    this.panel.setVisible(false);
  }

  public final void showList(StatsListType listType)
  {
    this.currentList = listType;
    this.panel.setVisible(true);
    this.panel.toFront();
    if (listType == StatsListType.arenaList)
    {
      // The chosen tab brings its up image to the front, and the other three tabs bring their over
      // image to the front.
      this.arenaTab.bringUpImageToFront();
      this.winTab.bringOverImageToFront();
      this.killsTab.bringOverImageToFront();
      this.gladiatorsTab.bringOverImageToFront();
      this.scrollPane.setWidget(this.arenaTable);
      // All four row-10 actors share the same bounds on the panel, so raising this list's row
      // makes it the visible player row.
      this.arenaRows[10].toFront();
    }
    else if (listType == StatsListType.winList)
    {
      this.arenaTab.bringOverImageToFront();
      this.winTab.bringUpImageToFront();
      this.killsTab.bringOverImageToFront();
      this.gladiatorsTab.bringOverImageToFront();
      this.scrollPane.setWidget(this.winTable);
      this.winRows[10].toFront();
    }
    else if (listType == StatsListType.killsList)
    {
      this.arenaTab.bringOverImageToFront();
      this.winTab.bringOverImageToFront();
      this.killsTab.bringUpImageToFront();
      this.gladiatorsTab.bringOverImageToFront();
      this.scrollPane.setWidget(this.killsTable);
      this.killsRows[10].toFront();
    }
    else if (listType == StatsListType.gladiators)
    {
      this.arenaTab.bringOverImageToFront();
      this.winTab.bringOverImageToFront();
      this.killsTab.bringOverImageToFront();
      this.gladiatorsTab.bringUpImageToFront();
      this.scrollPane.setWidget(this.gladiatorsTable);
      this.gladiatorRows[10].toFront();
    }
  }

  @Override
  public final void update(Leaderboard leaderboard)
  {
    // Entries are ranked from 1 in order, so the n-th top10 entry fills winRows[n - 1]; ten
    // entries fill rows 0 to 9 and leave row 10 free for the player.
    int rank = 1;
    for (LeaderboardEntry entry : (ArrayList<LeaderboardEntry>) leaderboard.top10)
    {
      RankStatsLabel row = this.winRows[(rank - 1)];
      fillRow(row, entry, rank);
      rank++;
    }
    // When there is no entry for the player, row 10 keeps whatever it held before but is still set
    // checked.
    if (leaderboard.me != null)
      fillRow(this.winRows[10], leaderboard.me, 0);
    this.winRows[10].setChecked(true);
  }

  @Override
  public final Actor[] createActors(float width, float height, BattleHud hud)
  {
    // refresh calls sendReady on this HUD, so the panel cannot be refreshed until createActors has
    // run.
    this.screen = hud;
    this.panel = new Table();
    this.panel.setBackground(this.skin.getDrawable("RankBack"));
    Label.LabelStyle titleStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont8, Color.GOLD);
    this.titleLabel = new Label(Translations.getInstance().translate(Message.Ranklist), titleStyle);
    Label.LabelStyle subtitleStyle = new Label.LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
    this.subtitleLabel = new Label(Translations.getInstance().translate(Message.UpdatedDaily), subtitleStyle);
    this.arenaTab = new RankCategoryButton(this, StatsListType.arenaList);
    this.winTab = new RankCategoryButton(this, StatsListType.winList);
    this.killsTab = new RankCategoryButton(this, StatsListType.killsList);
    this.gladiatorsTab = new RankCategoryButton(this, StatsListType.gladiators);
    this.arenaRows = new WinRankRow[11];
    this.winRows = new RankStatsLabel[11];
    this.killsRows = new KillsRow[11];
    this.gladiatorRows = new GPointsRow[11];
    for (int i = 0; i < 11; i++)
    {
      this.arenaRows[i] = new WinRankRow(this);
      this.winRows[i] = new RankStatsLabel(this);
      this.killsRows[i] = new KillsRow(this);
      this.gladiatorRows[i] = new GPointsRow(this);
    }
    this.arenaTable = new Table();
    this.winTable = new Table();
    this.killsTable = new Table();
    this.gladiatorsTable = new Table();
    this.currentList = StatsListType.winList;
    this.scrollPane = new ScrollPane(this.winTable);
    // Scrolling is vertical only: horizontal scrolling is disabled, the vertical bar is always
    // shown and never faded, and overscroll bounces only vertically.
    this.scrollPane.setScrollingDisabled(true, false);
    this.scrollPane.setForceScroll(false, true);
    this.scrollPane.setSmoothScrolling(true);
    this.scrollPane.setFlickScroll(true);
    this.scrollPane.setOverscroll(false, true);
    this.scrollPane.setFadeScrollBars(false);
    this.scrollPane.getStyle().vScrollKnob = this.skin.getDrawable("chat_04");
    this.scrollPane.getStyle().vScroll = this.skin.getDrawable("chat_05");
    this.toggleButton = BattleEffects.createCancelButton(this.skin);
    // For a 1000 by 600 screen the panel is 450 wide at x 275 and y 120, which centres it
    // horizontally since 275 + 225 = 500; its height is that width times the RankBack region ratio
    // from BattleEffects.
    float panelWidth = 0.45F * width;
    float panelHeight = BattleEffects.regionAspectRatio("RankBack", this.skin) * panelWidth;
    this.panel.setBounds(0.275F * width, 0.2F * height, panelWidth, panelHeight);
    this.panel.addActor(this.titleLabel);
    this.panel.addActor(this.subtitleLabel);
    this.panel.addActor(this.winTab);
    this.panel.addActor(this.toggleButton);
    this.titleLabel.setBounds(0.15F * panelWidth, 0.92432433F * panelHeight, 0.5F * panelWidth, 0.054054055F * panelHeight);
    this.subtitleLabel.setBounds(0.6F * panelWidth, 0.9099099F * panelHeight, 0.75F * panelWidth, 0.054054055F * panelHeight);
    float tabHeight = 0.06306306F * panelHeight;
    // The tab width is derived from the tab height through arenaTab.getOverSize, and the same
    // width is used for all four tabs.
    float tabWidth = tabHeight / this.arenaTab.getOverSize();
    float tabX = 0.100175746F * panelWidth;
    float tabY = 0.8F * panelHeight;
    // The tabs sit side by side in the order win, kills, arena, gladiators, each one tab width
    // further from tabX.
    this.winTab.setBounds(tabX, tabY, tabWidth, tabHeight);
    this.killsTab.setBounds(tabX + tabWidth, tabY, tabWidth, tabHeight);
    this.arenaTab.setBounds(2.0F * tabWidth + tabX, tabY, tabWidth, tabHeight);
    this.gladiatorsTab.setBounds(tabX + 3.0F * tabWidth, tabY, tabWidth, tabHeight);
    this.arenaTab.layoutImages();
    this.winTab.layoutImages();
    this.killsTab.layoutImages();
    this.gladiatorsTab.layoutImages();
    // The arena, kills and gladiator tabs are disabled; the win tab is the only one of the four
    // added to the panel.
    this.arenaTab.disable();
    this.killsTab.disable();
    this.gladiatorsTab.disable();
    // listX works out to about 0.1107 of the panel width, and rows span 0.729 of it; the scroll
    // bar adds a further 4% of a row's width.
    float listX = 0.13181019F * panelWidth - 0.02108963F * panelWidth;
    float rowWidth = 0.72934973F * panelWidth;
    float rowHeight = 0.15315315F * panelHeight;
    float listY = 0.11531532F * panelHeight;
    float scrollBarWidth = 0.04F * rowWidth;
    this.panel.addActor(this.scrollPane);
    // The pane starts one row height above listY so that the fixed player row fits directly
    // beneath it; for a 400-high panel, rowHeight is 61.3, the pane starts at 107.4 and is 183.8
    // tall, so three rows show at once.
    this.scrollPane.setBounds(listX, listY + rowHeight, rowWidth + scrollBarWidth, 0.6126126F * panelHeight - rowHeight);
    this.scrollPane.getStyle().vScrollKnob.setMinWidth(0.9F * scrollBarWidth);
    this.scrollPane.getStyle().vScroll.setMinWidth(scrollBarWidth);
    // Each row is sized before its layoutContents call, because that layout places its labels as
    // fractions of the row's own width and height.
    for (int i = 0; i < 10; i++)
    {
      this.arenaRows[i].setSize(rowWidth, rowHeight);
      this.winRows[i].setSize(rowWidth, rowHeight);
      this.killsRows[i].setSize(rowWidth, rowHeight);
      this.gladiatorRows[i].setSize(rowWidth, rowHeight);
      this.arenaTable.add(this.arenaRows[i]).width(rowWidth).height(rowHeight).row();
      this.winTable.add(this.winRows[i]).width(rowWidth).height(rowHeight).row();
      this.killsTable.add(this.killsRows[i]).width(rowWidth).height(rowHeight).row();
      this.gladiatorsTable.add(this.gladiatorRows[i]).width(rowWidth).height(rowHeight).row();
      this.arenaRows[i].layoutContents();
      this.winRows[i].layoutContents();
      this.killsRows[i].layoutContents();
      this.gladiatorRows[i].layoutContents();
    }
    // Row 10 is the player's own entry, placed below the scrolling list.
    this.panel.addActor(this.arenaRows[10]);
    this.panel.addActor(this.winRows[10]);
    this.panel.addActor(this.killsRows[10]);
    this.panel.addActor(this.gladiatorRows[10]);
    this.arenaRows[10].setBounds(listX, listY, rowWidth, rowHeight);
    this.winRows[10].setBounds(listX, listY, rowWidth, rowHeight);
    this.killsRows[10].setBounds(listX, listY, rowWidth, rowHeight);
    this.gladiatorRows[10].setBounds(listX, listY, rowWidth, rowHeight);
    this.arenaRows[10].layoutContents();
    this.winRows[10].layoutContents();
    this.killsRows[10].layoutContents();
    this.gladiatorRows[10].layoutContents();
    // Places the toggle button so that its top-right corner sits at 97.5% of the panel width and
    // 99.7% of its height.
    float closeX = 0.9752066F * panelWidth - this.toggleButton.getWidth();
    float closeY = 0.9968454F * panelHeight - this.toggleButton.getHeight();
    this.toggleButton.setPosition(closeX, closeY);
    this.toggleListener = new PanelToggleListener(this);
    this.toggleButton.addListener(this.toggleListener);
    // The panel starts hidden, so the first trigger of the toggle listener, which getClickListener
    // also returns, calls refresh and shows it.
    hide();
    return new Actor[] { this.panel };
  }

  @Override
  public final ClickListener getClickListener()
  {
    return this.toggleListener;
  }

  public final void refresh()
  {
    this.screen.sendReady();
    showList(this.currentList);
  }
}
