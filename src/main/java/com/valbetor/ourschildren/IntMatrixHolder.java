/*
 * Serializable wrapper that carries one int grid by reference. The grid is null until setGrid is
 * called.
 */
package com.valbetor.ourschildren;

import java.io.Serializable;

public class IntMatrixHolder implements Serializable {
	int grid[][] = null;

	public void setGrid(int grid[][]) {
		this.grid = grid;
	}

	public int[][] getGrid() {
		return grid;
	}
}
