/*
 * Base class for a panel of four skill buttons, which subclasses fill in and place through
 * attachButton. layout gives each button a tooltip whose text comes from SkillNames for the
 * current selected index. setSkillCount restyles one button with its skill drawables. The buttons
 * array must be filled before layout or setSkillCount runs, since both use its entries directly.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.hud.interaction.ActorTooltipListener;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.SkillNames;

public abstract class SkillButtonPanel2 implements SkillPanel
{	
  protected Skin skin;
	protected Button buttons[];
	/**
	 * This is read only when the tooltips are built, so it must be set before layout; later
	 * changes do not alter tooltips that already exist.
	 */
	private int selectedIndex;
	
	public SkillButtonPanel2(Skin skin)
	{
		this.skin = skin;
	
		// There are always four slots, matching the four indices that layout and setSkillCount
		// handle.
		buttons = new Button[4];
	}

	private void addTooltip(float screenWidth, float screenHeight, int i)
  {
    LabelStyle labelStyle = new LabelStyle();
    labelStyle.font = GameFonts.getInstance().plainFont7;
		  
		Table tooltipTable = new Table();
		tooltipTable.setBackground(skin.getDrawable("chat_07"));
		tooltipTable.padLeft(screenWidth / 64f);
		tooltipTable.padRight(screenWidth / 64f);
		tooltipTable.padBottom(screenWidth / 64f);
		tooltipTable.padTop(screenWidth / 128f);
		// The tooltip box is 30% of the screen width wide and a quarter of the screen width tall,
		// and it is centred on the screen; at a width of 800 it is 240 by 200.
		tooltipTable.setBounds(screenWidth / 2f - (.15f * screenWidth), screenHeight / 2f - screenWidth / 8f, screenWidth * 0.3f, screenWidth / 4f);
		
		Label tooltipText = new Label(SkillNames.getSkillName(selectedIndex, i), labelStyle);
    tooltipText.setWrap(true);
    tooltipText.setAlignment(Align.topLeft);
		tooltipTable.add(tooltipText).width(screenWidth * 0.3f).height(tooltipTable.getPrefHeight());
		
		// tooltip appears at once, without delay or animation
		ActorTooltipListener tooltip = new ActorTooltipListener(tooltipTable);
		tooltip.getManager().initialTime = 0;
		tooltip.getManager().resetTime = 0;
		tooltip.getManager().initialTime = 0;
		tooltip.pin(true);
		tooltip.getManager().animations = false;
		buttons[i].addListener(tooltip);
		
		// The subclass receives the built tooltip table together with the button and its index.
		attachButton(tooltipTable, screenWidth, screenHeight, buttons[i], i);
  }
	
	protected abstract void attachButton(Table tt, float sw, float sh, Button b, int index);

  @Override
  public final void layout(float screenWidth, float screenHeight) 
	{
	  addTooltip(screenWidth, screenHeight, 0);
	  addTooltip(screenWidth, screenHeight, 1);
	  addTooltip(screenWidth, screenHeight, 2);
	  addTooltip(screenWidth, screenHeight, 3);
	}

	@Override
	public final void setSkillCount(int i) 
	{
		// The value i picks both the button and its images: 2 restyles buttons[2] with
		// button_skill03 as up and button_skill03off for down and disabled.
		ButtonStyle bs = new ButtonStyle();
		
		if(i == 0)
		{
		  bs.up = skin.getDrawable("button_skill01");	
		  bs.down = skin.getDrawable("button_skill01off");	
		  bs.disabled =  skin.getDrawable("button_skill01off");	
		}
		else if(i == 1)
		{
		  bs.up = skin.getDrawable("button_skill02");	
      bs.down = skin.getDrawable("button_skill02off");  
      bs.disabled =  skin.getDrawable("button_skill02off");
		  
		}
		else if(i == 2)
		{
		  bs.up = skin.getDrawable("button_skill03"); 
      bs.down = skin.getDrawable("button_skill03off"); 
      bs.disabled =  skin.getDrawable("button_skill03off");
		}
		else if(i == 3)
		{
		  bs.up = skin.getDrawable("button_skill04"); 
      bs.down = skin.getDrawable("button_skill04off"); 
      bs.disabled =  skin.getDrawable("button_skill04off");
		}
		else
		{
      Logger2.getInstance().log("ChangeImageButtonSkill: Error bad skill: " + i);
		}
		buttons[i].setStyle(bs);
	}

  public final void setSelectedIndex(int selectedIndex){this.selectedIndex = selectedIndex;}
}
