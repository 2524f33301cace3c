/*
 * Fills in a footprint's grid size and four corner offsets for a width, height and rotation code.
 * Codes 0, 1, 2, 4, 5, 6 and 8 keep width by height, and every other code swaps them. Codes 0, 1,
 * 3, 5 and 7 give axis-aligned corners at plus or minus half size. Codes 2, 4, 6 and 8 turn the
 * corners by 45 degrees, and all remaining codes, including unlisted ones, turn them by 22.5
 * degrees.
 */
package com.peltanex.littlewarbattles.model.geometry;

public final class RotatedFootprint extends Footprint {
    public RotatedFootprint(float x, float y) {
        super(x, y);
    }

    @Override
    protected final void computeCorners(int w, int h, int num) {
        // A code outside this list swaps the sides: width 4, height 2 with code 3 gives gridWidth
        // 2 and gridHeight 4.
        if (num == 0 || num == 1 || num == 5 || num == 2 || num == 6 || num == 8 || num == 4) {
            gridWidth = w;
            gridHeight = h;
        } else {
            gridWidth = h;
            gridHeight = w;
        }

        // The division is done in double, so odd sides give half steps: 3 becomes 1.5.
        halfWidth = (float)(gridWidth/2.0D);
        halfHeight = (float)(gridHeight/2.0D);

        if (num == 0 || num == 1 || num == 5 || num == 3 || num == 7) {
            offsetX0 = -halfWidth;
            offsetX1 = halfWidth;
            offsetX2 = offsetX0;
            offsetX3 = offsetX1;
            offsetY0 = halfHeight;
            offsetY1 = -halfHeight;
            offsetY2 = offsetY0;
            offsetY3 = offsetY1;
        } else {
            // t is the diagonal length and ha the diagonal's angle against the width side; the
            // squares are taken in int before the root.
            double t = Math.sqrt(gridHeight*gridHeight+gridWidth*gridWidth);
            double ha;
            // A square footprint's diagonal is at 45 degrees to its sides.
            if (gridHeight == gridWidth) {
                ha = 0.7853981633974483D;
            } else {
                // For a 4 wide, 3 high footprint, t is 5 and ha is asin(0.6), about 0.6435
                // radians.
                ha = Math.asin(gridHeight/t);
            }
            //0.39269908169872414 = 22.5 degrees
            double r;
            double e;
            double f;
            double p;
            if (num == 2 || num == 6 || num == 8 || num == 4) {
                // r and e are the x and y of the half diagonal after turning it by 45 degrees; a 2
                // by 2 square gives r 0 and e about 1.414, a diamond with corners on the axes.
                r = t*Math.cos(0.7853981633974483D+ha)/2.0D;
                e = t*Math.sin(ha+0.7853981633974483D)/2.0D;
                // Codes 4 and 8 take this branch, codes 2 and 6 the other; the two differ only in
                // the signs of corner 0's x and corner 3's x and of corners 1 and 2's y.
                if (num != 2 && num != 6) {
                    offsetX0 = r;
                    offsetX1 = -e;
                    offsetX2 = e;
                    offsetX3 = -r;
                    offsetY0 = e;
                    offsetY2 = -r;
                    offsetY1 = r;
                    offsetY3 = -e;
                } else {
                    offsetX0 = -r;
                    offsetX1 = -e;
                    offsetX2 = e;
                    offsetX3 = r;
                    offsetY0 = e;
                    offsetY2 = r;
                    offsetY1 = -r;
                    offsetY3 = -e;
                }
            } else {
                // f and e are sine terms, p and r cosine terms, of the diagonal turned by 22.5
                // degrees each way, again halved.
                f = t*Math.sin(0.39269908169872414D-ha)/2.0D;
                e = t*Math.sin(0.39269908169872414D+ha)/2.0D;
                p = t*Math.cos(0.39269908169872414D-ha)/2.0D;
                r = t*Math.cos(ha+0.39269908169872414D)/2.0D;
                // The tests group the codes as 10 and 14, 9 and 13, 11 and 15, and all the rest,
                // which includes 12 and any unlisted code.
                if (num != 10 && num != 14) {
                    if (num != 9 && num != 13) {
                        if (num != 15 && num != 11) {
                            offsetX0 = -f;
                            offsetX1 = -e;
                            offsetX2 = e;
                            offsetX3 = f;
                            offsetY0 = p;
                            offsetY2 = r;
                            offsetY1 = -r;
                            offsetY3 = -p;
                        } else {
                            offsetX0 = r;
                            offsetX1 = p;
                            offsetX2 = -p;
                            offsetX3 = -r;
                            offsetY0 = -e;
                            offsetY2 = -f;
                            offsetY1 = f;
                            offsetY3 = e;
                        }
                    } else {
                        offsetX0 = f;
                        offsetX1 = e;
                        offsetX2 = -e;
                        offsetX3 = -f;
                        offsetY0 = p;
                        offsetY2 = r;
                        offsetY1 = -r;
                        offsetY3 = -p;
                    }
                } else {
                    offsetX0 = r;
                    offsetX1 = p;
                    offsetX2 = -p;
                    offsetX3 = -r;
                    offsetY0 = e;
                    offsetY2 = f;
                    offsetY1 = -f;
                    offsetY3 = -e;
                }
            }
        }
    }
}
